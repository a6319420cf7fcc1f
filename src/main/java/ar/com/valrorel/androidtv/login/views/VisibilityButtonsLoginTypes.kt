/*
 * Renders one or two login-type buttons inside a column that is left-aligned and inset 40 dp on
 * each side. Each composable takes a nullable callback. When the callback is null, the column
 * stays empty. Otherwise each button passes its login type to the callback as the string
 * "easyLogin" or "otpLogin". The three functions share no state and differ only in which buttons
 * they show and how the buttons are sized.
 */
package ar.com.valrorel.androidtv.login.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.CustomButton

/**
 * Shows both buttons stacked from the top, each fixed at 210 dp wide so the two have the same
 * width.
 */
@Composable
fun ShowEasyLoginAndOtpLogin(onClick: ((loginType: String) -> Unit)?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth()
            .wrapContentWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null callback leaves the column empty rather than showing buttons that have nowhere to
        // report a choice.
        when (onClick) {
            null -> {}
            else -> {
                // Kept as a Float and converted with .dp at each use, so both buttons share one
                // width.
                val widthEasyButton = 210f

                CustomButton(
                    modifier = Modifier
                        .width(widthEasyButton.dp),
                    text = stringResource(R.string.pre_login_type_easy_login_btn),
                    onClick = { onClick("easyLogin") },
                    enabled = true,
                    autoFocus = true
                )
                CustomButton(
                    modifier = Modifier
                        .width(widthEasyButton.dp),
                    text = stringResource(R.string.pre_login_type_otp_btn),
                    onClick = { onClick("otpLogin") },
                    true
                )
            }
        }
    }
}

/**
 * Shows a single easy-login button with no width modifier, unlike the paired version, and requests
 * autoFocus.
 */
@Composable
fun ShowEasyLogin(onClick: ((loginType: String) -> Unit)?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (onClick) {
            null -> {}
            else -> {
                CustomButton(
                    text = stringResource(R.string.pre_login_type_easy_login_btn),
                    onClick = { onClick("easyLogin") },
                    enabled = true,
                    autoFocus = true
                )
            }
        }
    }
}

/**
 * Same layout as ShowEasyLogin, but the button sends "otpLogin".
 */
@Composable
fun ShowOtpLogin(onClick: ((loginType: String) -> Unit)?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 40.dp)
            .fillMaxWidth(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (onClick) {
            null -> {}
            else -> {
                CustomButton(
                    text = stringResource(R.string.pre_login_type_otp_btn),
                    onClick = { onClick("otpLogin") },
                    enabled = true,
                    autoFocus = true
                )
            }
        }
    }
}
