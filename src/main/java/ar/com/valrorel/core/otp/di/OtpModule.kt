package ar.com.valrorel.core.otp.di

import ar.com.valrorel.core.otp.domain.usecases.SendCodeOtpUseCase
import ar.com.valrorel.core.otp.domain.usecases.ValidateCodeOtpUseCase
import org.koin.dsl.module

/** The OTP library; it calls through the login library's HTTP client. */
val otpModule = module {
    factory { SendCodeOtpUseCase(get()) }
    factory { ValidateCodeOtpUseCase(get()) }
}
