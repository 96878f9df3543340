// Stand-in for androidx.appcompat's AppCompatActivity, which Maven can't build (its AARs need
// compiled resources and generated R classes). Cordova's CordovaInterface.getActivity() returns this
// type; a plain Activity serves the plugin, which uses only Activity's own members.
package androidx.appcompat.app

import android.app.Activity

open class AppCompatActivity : Activity()
