/*
 * Renders the QR message screen as one Compose ConstraintLayout. A logo sits at the top-left, and
 * a centered column with the title and the description is placed below it. Under the column comes
 * a QR code drawn from url, and last comes a back button. Each element is linked to the bottom of
 * the one before it, forming a single vertical stack. The QR bitmap comes from a
 * MessageWthQrSubscriptionViewModel resolved through Koin. Title, description and url default to
 * string resources, so a caller can override any of them, and action decides what the button does;
 * by default it does nothing.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.CustomButton
import ar.com.valrorel.androidtv.base.composable.common.StyledTextWithUrl
import org.koin.androidx.compose.koinViewModel

/**
 * The runtime-retained marker declared at the end of this file is applied here.
 */
@MessageWithQrSubscriptionsView
@Composable
fun MessageQrSubscriptionsScreen(
    title: String = stringResource(R.string.title_my_account_bundles),
    description: String = stringResource(R.string.description_my_account_bundles),
    url: String = stringResource(R.string.url_my_account_bundles),
    action: () -> Unit = {},
) {
    // koinViewModel resolves the view model from Koin, scoped to the current ViewModelStoreOwner.
    val model: MessageWthQrSubscriptionViewModel = koinViewModel()
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The four references come from one createRefs call, and each constrainAs below claims
        // exactly one of them.
        val (imageLogo, dataCol, qrImage, button) = createRefs()
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentWidth()
                .constrainAs(imageLogo) {
                    // Anchoring to the parent's top and start makes the logo the head of the
                    // vertical stack.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(start = 50.dp, top = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_logo),
                contentDescription = "logo",
                modifier = Modifier
                    .width(90.dp)
                    .height(73.dp),
            )
        }
        // Linking both start and end to the parent centers the column horizontally under the logo.
        Column(
            modifier = Modifier.constrainAs(dataCol){
                top.linkTo(imageLogo.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(top = 14.dp, bottom = 32.dp).wrapContentWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 24.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_normal)
                ),
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            // The description passes through StyledTextWithUrl before it is shown, rather than
            // being displayed as a raw string.
            Text(
                text =  StyledTextWithUrl(description),
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_normal)
                ),
                textAlign = TextAlign.Center

            )
        }
        // The url string is turned into a Bitmap by the view model and then wrapped with
        // asImageBitmap for Compose.
        Image(
            bitmap = model.generateQRInBitmap(url).asImageBitmap(),
            contentDescription = "logo",
            modifier = Modifier
                .width(142.dp)
                .height(142.dp)
                .constrainAs(qrImage) {
                    top.linkTo(dataCol.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .width(90.dp)
                .height(73.dp),
        )

        // The button row is 170dp wide and centered between the parent's edges, with a 40dp gap
        // below the QR code.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .width(170.dp)
                .constrainAs(button) {
                    top.linkTo(qrImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(top = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // onClick receives the caller's action directly, so navigation or dismissal is left to
            // whoever hosts the screen.
            CustomButton(
                text = stringResource(R.string.back),
                onClick = action,
                autoFocus = true,
                enabled = true,
            )
        }
    }
}

/**
 * With RUNTIME retention the annotation stays readable through reflection. It has no members.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MessageWithQrSubscriptionsView
