package ar.com.valrorel.androidtv

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import ar.com.valrorel.androidtv.databinding.FragmentEasyLoginBinding
import ar.com.valrorel.androidtv.databinding.FragmentEasyLoginBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResourcesTest {

    @Test
    fun easyLoginScreenInflatesThroughTheAppsMapperAndReadsTheAppStrings() {
        val context = RuntimeEnvironment.getApplication()
        // DataBindingUtil asks androidx's mapper, which hands the layout's tag to the app's mapper.
        val binding = DataBindingUtil.inflate<FragmentEasyLoginBinding>(
            LayoutInflater.from(context), R.layout.fragment_easy_login, null, false
        )

        // The checked-in binding finds each view by its slot: the code boxes must sit in the code row.
        assertTrue(binding is FragmentEasyLoginBindingImpl)
        assertEquals(
            listOf(binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4, binding.tvCode5),
            (0 until binding.llCode.childCount).map { binding.llCode.getChildAt(it) }
        )
        assertEquals("Volver", binding.easyLoginExitBtn.text.toString())
        assertEquals("Código de error: ATV2007", context.getString(R.string.cod_error_format, "ATV2007"))
    }
}
