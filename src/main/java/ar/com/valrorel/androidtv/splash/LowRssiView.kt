/*
 * Draws a full-screen notice with a logo at the top left, a centred title and description, and a
 * row of two buttons near the bottom. The view model comes from Koin. Neither button navigates by
 * itself; each only forwards its click to the view model. The first button passes this screen's
 * nextNavigation to continueStbWithLowRssi, and the second calls goToConnectionTips. The parameter
 * defaults to LowRssiViewModel.CONTINUE_PRE_LOGIN, whereas LowRssiFragmentArgs defaults to 0, so
 * callers that omit it can get different values.
 */
package ar.com.valrorel.androidtv.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.androidx.compose.koinViewModel
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.CustomButton

/**
 * Declares no members and is applied only as a marker on LowRssiScreen.
 */
annotation class LowRssiView

@Composable
@LowRssiView
fun LowRssiScreen(nextNavigation: Int = LowRssiViewModel.CONTINUE_PRE_LOGIN) {
    // Resolved through the current ViewModelStoreOwner, so recomposition reuses the same instance,
    // and both click lambdas below capture it.
    val model = koinViewModel<LowRssiViewModel>()

    // Box lets each child align on its own: the logo at TopStart, the text column flowing from the
    // top, and the buttons at BottomCenter.
    Box(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 50.dp, top = 30.dp)
                .align(Alignment.TopStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Fixed at 90 by 73 dp, and the "logo" string is passed as its content description.
            Image(
                painterResource(id = R.drawable.ic_logo),
                "logo",
                modifier = Modifier
                    .width(90.dp)
                    .height(73.dp)
            )
        }
        // Filling the width makes the CenterHorizontally alignment centre the text across the
        // whole screen, starting 180 dp below the top.
        Column(
            modifier = Modifier
                .padding(top = 180.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(id = R.string.title_low_rssi),
                color = Color.White,
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(R.font.roboto_normal)),
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center
            )
            // Puts a 24 dp gap between the title and the description.
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(id = R.string.description_low_rssi),
                color = Color.White,
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(R.font.roboto_normal)),
                textAlign = TextAlign.Center
            )
        }

        // A bottom padding of 180 dp mirrors the column's top padding, so both groups sit the same
        // distance from their edges.
        Row(
            modifier = Modifier
                .padding(bottom = 180.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Despite its close label, this button calls continueStbWithLowRssi with this screen's
            // nextNavigation. It is the only button passing autoFocus = true.
            CustomButton(
                modifier = Modifier.width(90.dp),
                text = stringResource(id = R.string.close),
                onClick = {
                    model.continueStbWithLowRssi(action = nextNavigation)
                },
                autoFocus = true
            )

            // The row is 90 + 10 + 200 = 300 dp wide and is centred horizontally.
            Spacer(Modifier.width(10.dp))

            // This button calls goToConnectionTips with no argument, so nextNavigation is not
            // handed on along this path.
            CustomButton(
                modifier = Modifier.width(200.dp),
                text = stringResource(id = R.string.btn_tips_low_rssi),
                onClick = {
                    model.goToConnectionTips()
                }
            )
        }
    }
}
