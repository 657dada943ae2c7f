package app.context

import android.content.Context
import app.shizuku.api.ShizukuPermissions
import com.topjohnwu.superuser.f_2

/**
 * The su bridge's self-test: the service must answer, and the deployed su must run a command
 * (`id`) in the root shell. The report holds what ran and what it printed.
 */
object SuBridgeSelfTest {
    const val SU_PATH = "/data/local/tmp/su"

    fun run(context: Context): BridgeSelfTestResult {
        val report = StringBuilder()
        val serviceAlive = try {
            ShizukuPermissions.pingBinder()
        } catch (e: Exception) {
            false
        }
        report.append("service: ").append(if (serviceAlive) "running" else "not running").append('\n')
        val result = f_2.c("$SU_PATH -c id").exec()
        report.append("$ ").append(SU_PATH).append(" -c id\n")
        for (line in result.out + result.err) {
            report.append(line).append('\n')
        }
        report.append("exit code: ").append(result.code)
        val ok = serviceAlive && result.code == 0 && result.out.any { it.startsWith("uid=") }
        return BridgeSelfTestResult(report.toString(), ok)
    }
}
