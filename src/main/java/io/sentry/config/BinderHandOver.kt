package io.sentry.config

import android.content.Context
import android.content.Intent
import android.os.Parcel
import app.shizuku.api.ShizukuPermissions
import app.shizuku.support.CryptoUtils
import dhizuku.AppPreferences
import java.security.MessageDigest
import timber.log.Timber

/**
 * Hands the server's binder to the app that asked for it. Moved here from the companion of
 * a_2.kt, which cannot compile (see build/left-out.txt).
 */
object BinderHandOver {

    @JvmStatic
    fun sendShizukuBinder(
        context: Context,
        intent: Intent,
        checkAuth: Boolean
    ): Boolean {
        // Accepts either the shared action or this package's own prefixed action; any other
        // action is ignored.
        if (intent.action != "rikka.shizuku.intent.action.REQUEST_BINDER"
            && intent.action != "${context.packageName}.intent.action.REQUEST_BINDER"
        ) return false

        if (checkAuth) {
            val auth = intent.getStringExtra("auth").let { if (it != null) CryptoUtils.decrypt(it) else null }
            val tpm = AppPreferences.getToken()

            // MessageDigest.isEqual compares every byte and does not stop at the first
            // difference. A missing "auth" extra, or one that decrypts to null, is rejected
            // before any comparison.
            if (auth == null || !MessageDigest.isEqual(
                    auth.toByteArray(Charsets.UTF_8),
                    tpm.toByteArray(Charsets.UTF_8)
                )) {
                return false
            }
        }

        val data = intent.getBundleExtra("data") ?: return false
        val binder = data.getBinder("binder") ?: return false

        val shizukuBinder = try {
            ShizukuPermissions.binder
        } catch (e: Exception) {
            val tree = Timber.Forest
            tree.tag("ShizukuManager")
            tree.e(e, "getBinder failed")
            return false
        }
        if (shizukuBinder == null) {
            val tree = Timber.Forest
            tree.tag("ShizukuManager")
            tree.e("shizuku binder is null")
            return false
        }

        // The receiver must read in this order: first the Shizuku binder, then this app's APK
        // path (sourceDir). Both parcels are recycled in finally, including on the catch
        // path's early return.
        val parcel = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            parcel.writeStrongBinder(shizukuBinder)
            parcel.writeString(context.applicationInfo.sourceDir)
            binder.transact(1, parcel, reply, 1)
        } catch (e: Exception) {
            val tree = Timber.Forest
            tree.tag("ShizukuManager")
            tree.e(e, "transact")
            return false
        } finally {
            parcel.recycle()
            reply.recycle()
        }

        return true
    }
}
