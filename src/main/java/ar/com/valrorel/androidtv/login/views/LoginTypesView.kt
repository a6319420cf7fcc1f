/*
 * Draws a full-size transparent screen with a fixed-width card in its centre and a hint row placed
 * under the card. The card holds a title and the login-option composables picked by
 * VisibilityLoginTypes. The optional action callback is passed unchanged from ShowLoginTypes
 * through ContainerButtons to whichever option composable is shown.
 */
package ar.com.valrorel.androidtv.login.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.androidtv.R

/**
 * Both options are on here, and it supplies the default for the visibilityLoginTypes parameter of
 * ShowLoginTypes.
 */
private val visibilityLoginTypesSample = VisibilityLoginTypes(true, true)

@LoginTypesView
@Composable
fun ShowLoginTypes(
    visibilityLoginTypes: VisibilityLoginTypes = VisibilityLoginTypes(visibilityLoginTypesSample.easyLogin, visibilityLoginTypesSample.otpLogin),
    action: ((String) -> Unit)? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.transparent))
    ) {
        // These references tie the card and the hint row together for the constraints below.
        val (card, footerRef) = createRefs()
        // Linking all four edges to the parent centres the card both ways, and its height follows
        // its content.
        Card(
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .width(500.dp)
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(Color.Transparent),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            ContainerButtons(visibilityLoginTypes, action)
        }
        // Linking its top to the card's bottom keeps the hint 10dp below the card, wherever the
        // card ends up.
        Row(
            modifier = Modifier
                .padding(top = 10.dp)
                .constrainAs(footerRef) {
                    top.linkTo(card.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Footer()
        }
    }
}

@Composable
fun ContainerButtons(btnsVisibility: VisibilityLoginTypes, action: ((String) -> Unit)?) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.cardLoginTypesBackground))
            .padding(horizontal = 0.dp, vertical = 30.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.pre_login_type_title),
                color = colorResource(R.color.white),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(R.font.roboto_normal)),
                maxLines = 1
            )
        }
        // The flags are checked in this order so the combined view wins when both are true; with
        // neither set, only the title is drawn.
        if(btnsVisibility.easyLogin && btnsVisibility.otpLogin) {
            ShowEasyLoginAndOtpLogin(action)
        } else if(btnsVisibility.easyLogin) {
            ShowEasyLogin(action)
        } else if(btnsVisibility.otpLogin) {
            ShowOtpLogin(action)
        }
    }
}

/**
 * Emits its texts, spacers and icon as siblings with no layout of its own, so it depends on the
 * caller's Row to place them side by side and centred.
 */
@Composable
fun Footer() {
    Text(
        text = "Presioná",
        color = colorResource(R.color.infoText),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )

    Spacer(Modifier.width(8.dp))

    // With a null content description, accessibility services skip the icon, and the surrounding
    // texts carry the message.
    Image(
        painter = painterResource(R.drawable.back_info_icn),
        contentDescription = null,
        modifier = Modifier.height(13.dp)
    )

    Spacer(Modifier.width(8.dp))

    Text(
        text = "para volver",
        color = colorResource(R.color.infoText),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.roboto_normal))
    )
}

/**
 * RUNTIME retention keeps the annotation readable through reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginTypesView
