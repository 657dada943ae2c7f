package d6

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi

/** The authentication a backup key needs from API 30: a strong biometric or the device credential, on each use. */
@RequiresApi(Build.VERSION_CODES.R)
object AuthParamsApi30 {
    @JvmStatic
    fun setAuthParameters(builder: KeyGenParameterSpec.Builder) {
        builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG or KeyProperties.AUTH_DEVICE_CREDENTIAL)
    }
}
