/*
 * Runs the user and drama repositories against the test backend under Robolectric and reads each
 * flow's final result. One test registers a device and then reads a page of dramas. The other logs
 * in with a wrong code and checks the result the view model receives.
 */
package app.drama.repository

import android.os.Looper
import app.login.listeners.LoginErrorType
import app.login.listeners.LoginResult
import app.login.listeners.LoginResultCollector
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.login.ui.login.LoginViewModel
import com.melriza.mljcaz.testing.TestBackend
import com.melriza.mljcaz.testing.settlePreferences
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** The program's repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    /**
     * Runs after every test.
     */
    @After
    fun settle() = settlePreferences()

    @Before
    fun backend() {
        TestBackend.server()
    }

    @Test
    fun aRegisteredTouristReadsAPageOfDramas() = runBlocking {
        // last() collects the whole flow and keeps only its final emission, so any earlier loading
        // states are skipped.
        val tourist = UserRepository().register("device-repo-test", "127.0.0.1").last()
        assertTrue("register: $tourist", tourist is NetworkResult.Success)
        assertEquals("device-repo-test", (tourist as NetworkResult.Success).data.deviceId)

        // Asks for page 1 with a size of 5; exactly five dramas, each with a name and metadata,
        // must come back.
        val page = DramaSeriesRepository().getAllDramas(1, 5).last()
        assertTrue("getAllDramas: $page", page is NetworkResult.Success)
        val dramas = (page as NetworkResult.Success).data
        assertEquals(5, dramas.size)
        assertTrue(dramas.all { it.dramaName.isNotEmpty() && it.dramaMetas.isNotEmpty() })
    }

    @Test
    fun aWrongSmsCodeFailsTheLogin() {
        val phone = "13800001111"
        val viewModel = LoginViewModel()
        runBlocking {
            UserRepository().sendValidateCode(phone).last()
            // Chooses a code that can't match: "111111" if the server holds "000000", otherwise
            // "000000".
            val wrong = if (TestBackend.server().smsCode(phone) == "000000") "111111" else "000000"
            UserRepository().login(phone, wrong).collect(LoginResultCollector(viewModel))
        }
        // Runs the tasks posted to the main thread during the collect, so the view model's value
        // is set before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginResult("error 验证码错误", LoginErrorType.LOGIN_FAIL), viewModel.loginResult.value)
    }
}
