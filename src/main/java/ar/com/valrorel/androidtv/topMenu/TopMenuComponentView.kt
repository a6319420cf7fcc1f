/*
 * Draws a TV top menu as a Compose for TV TabRow with one Tab per NavPanelItem, a rounded
 * highlight box behind the focused tab and a thin underline under the selected tab's text.
 * Everything drawn comes from the MutableState of TopMenuUIState, through selectedPosition,
 * focusedPosition and focus. User actions leave only through onTabClick, onTabFocus and
 * onTabRowLostFocus, so the caller must write the new positions back into that state. During
 * layout each tab writes its measured text width into a shared list, and the indicator reads that
 * list to size the underline.
 */
package ar.com.valrorel.androidtv.topMenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Tab
import androidx.tv.material3.TabRow
import androidx.tv.material3.Text

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.toDp
import ar.com.valrorel.core.navpanel.domain.models.NavPanelItem

/**
 * Shared by the tab text padding and SelectedTabIndicator, so the underline begins where the text
 * itself begins rather than at the tab's edge.
 */
val tabTextHorizontalPadding = 16.dp

@Composable
fun TopMenuComponentViewPreview() {

    val sampleTabs = remember {
        mutableStateOf(
            TopMenuFragment.TopMenuUIState(true,
                0,
                -1)
        )
    }

    // Of each item only name is shown; the whole item is passed back through onTabClick, and
    // position and isFocused are not read by the menu.
    val list = listOf(
        NavPanelItem(
            id = "100",
            name = "Inicio",
            position = "0",
            isFocused = true
        ),
        NavPanelItem(
            id = "101",
            name = "Guía de TV",
            position = "1",
            isFocused = false
        ),
        NavPanelItem(
            id = "102",
            name = "Música",
            position = "2",
            isFocused = false
        ),

    )
    // Renderiza el preview de TopMenuComponentView
    TopMenuComponentView(
        topMenuUIState = sampleTabs,
        tabs = list,
        onTabClick = { _, _ -> },
        onTabFocus = {},
        onTabRowLostFocus = {}
    )
}

/**
 * Callbacks receive tab indices; onTabClick fires only for a tab other than the selected one, and
 * onTabRowLostFocus may fire many times.
 */
@Composable
fun TopMenuComponentView(
    modifier: Modifier = Modifier,
    topMenuUIState : MutableState<TopMenuFragment.TopMenuUIState>,
    tabs: List<NavPanelItem>,
    onTabClick: (NavPanelItem, Int) -> Unit,
    onTabFocus: (Int) -> Unit,
    onTabRowLostFocus: () -> Unit
) {

    // Crear un FocusRequester para cada tab
    val focusRequesters = tabs.mapIndexed { element ,item -> FocusRequester() }

    // Definición del estado mutable para el ancho de cada TabText
    val textWidths = remember(tabs) {
        // Holds one pixel width per tab, starting at 0f, and is rebuilt when tabs changes, so an
        // underline has zero width until its tab has been laid out.
        mutableStateListOf<Float>().apply { addAll(List(tabs.size) { 0f })

        }
    }

    // Contenedor principal del menú
    Box(
        modifier = modifier
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Renderiza la fila de pestañas
        TabRow(
            selectedTabIndex =topMenuUIState.value.selectedPosition,
            modifier = Modifier.fillMaxWidth(),
            indicator = { tabPositions,hasFocus ->
                if (!hasFocus){
                    // This runs inside the indicator's composition, so it is called on every
                    // recomposition while the row lacks focus, not once per focus change; callers
                    // must tolerate repeated calls.
                    onTabRowLostFocus()
                }

                // Renderiza el indicador de la pestaña activa
                TabIndicator(
                    tabPositions = tabPositions,
                    selectedPosition = topMenuUIState.value.selectedPosition,
                    focusedPosition = topMenuUIState.value.focusedPosition,
                    hasFocus = hasFocus,
                    textWidth = textWidths[topMenuUIState.value.selectedPosition],
                )
            },
            tabs = {
                tabs.forEachIndexed { index, item ->
                    key(index) {
                        // Selection is decided only by selectedPosition; the tab's own isFocused
                        // flag is ignored.
                        val isSelected = index == topMenuUIState.value.selectedPosition// Verificar si esta pestaña está seleccionada
                        Tab(
                            selected = isSelected,
                            onFocus = {
                                onTabFocus(index)
                            },
                            modifier = Modifier.focusRequester(focusRequesters[index]),
                            onClick = {
                                if (topMenuUIState.value.selectedPosition != index) {
                                    // Clicking the tab that is already selected does nothing, e.g.
                                    // with selectedPosition 1 a click on tab 1 sends no callback.
                                    onTabClick(item, index)
                                }
                            }
                        ) {
                            // Renderiza el texto de la pestaña
                            val color = if (index == topMenuUIState.value.focusedPosition )
                                // The focused tab sits on the btn_selected highlight box, so its
                                // text switches to black, while the other tabs stay white.
                                colorResource(id = R.color.black)
                            else
                                colorResource(id = R.color.white)

                            val fontFamily = FontFamily(
                                Font(R.font.roboto_bold)
                            )
                            // Because onGloballyPositioned comes after padding, it sees the inner
                            // size, i.e. the text width alone in pixels without the 16dp on each
                            // side.
                            val textModifier = Modifier
                                .padding(horizontal = tabTextHorizontalPadding, vertical = 8.dp)
                                .onGloballyPositioned { layoudCoordinates ->
                                    // Captura el ancho del texto en la posición correspondiente
                                    textWidths[index] = layoudCoordinates.size.width.toFloat()
                                }
                            Text(
                                text = item.name,
                                modifier = textModifier,
                                color = color,
                                fontSize = 16.sp,
                                fontFamily = fontFamily,
                            )
                        }
                    }
                }
            },
        )
    }

    // Lógica para solicitar el foco en la pestaña activa
    if (topMenuUIState.value.focus){
        // getOrNull skips the request when selectedPosition is outside the tab list, for example
        // -1 or an index past the end.
        focusRequesters.getOrNull(topMenuUIState.value.selectedPosition)?.let {
            // Keyed on Unit, the effect starts once when this branch enters composition; a later
            // change of selectedPosition while focus stays true does not request focus again.
            LaunchedEffect(Unit) {
                it.requestFocus()
            }
        }
    }



}

// Composable para renderizar el indicador de pestañas
@Composable
fun TabIndicator(
    tabPositions: List<DpRect>,
    selectedPosition: Int,
    focusedPosition: Int,
    hasFocus: Boolean,
    textWidth: Float
) {
    // selectedPosition must be a valid tab index, or this lookup and the textWidths lookup in the
    // caller throw.
    val currentTabPosition = tabPositions[selectedPosition]
    // A focusedPosition of -1 means no tab is focused, so no highlight box is drawn for it.
    val targetFocusedTabPosition =
        if (focusedPosition != -1) tabPositions[focusedPosition] else null

    // When focus and selection match, only the highlight box is drawn and the underline is left
    // out.
    if (focusedPosition == selectedPosition) {
        FocusedTabIndicator(
            focusedTab = tabPositions[focusedPosition],
            hasFocus = hasFocus,
        )
    } else {
        if (targetFocusedTabPosition != null) FocusedTabIndicator(
            focusedTab = targetFocusedTabPosition,
            hasFocus = hasFocus,
        )

        // In this branch the underline is always drawn, even when no tab is focused.
        SelectedTabIndicator(
            selectedTab = currentTabPosition,
            textWidth = textWidth
        )
    }
}

// Composable para el indicador de la pestaña enfocada
@Composable
fun FocusedTabIndicator(
    modifier: Modifier = Modifier,
    focusedTab: DpRect,
    hasFocus: Boolean
) {
    val width: Dp = focusedTab.right - focusedTab.left
    val height = focusedTab.bottom - focusedTab.top
    val x = focusedTab.left
    val y = focusedTab.top
    // Without row focus the box is still placed but painted transparent, so it takes space yet
    // shows nothing.
    val colorSelected = if (hasFocus) colorResource(id = R.color.btn_selected) else colorResource(id = R.color.transparent)

    // wrapContentSize pins the box to the start of the full-width area, and offset then moves it
    // to the tab's own left and top; zIndex(-1f) keeps it behind the tab text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart, false)
            .offset { IntOffset(x.roundToPx(), y.roundToPx()) }
            .width(width)
            .height(height)
            .background(
                color = colorSelected,
                shape = RoundedCornerShape(4.dp)
            ).zIndex(-1f)
    )
}

// Composable para el indicador de pestañas seleccionadas
@Composable
fun SelectedTabIndicator(modifier: Modifier = Modifier, selectedTab: DpRect, textWidth: Float) {
    // textWidth is in pixels from onGloballyPositioned; it goes through toDp and is then taken as
    // a Dp value for the underline width.
    val sizeWidth = textWidth.toDp().dp
    // The underline starts at the tab's left edge plus the text padding, e.g. a tab at 100dp gives
    // x = 116dp.
    val x = selectedTab.left + tabTextHorizontalPadding

    // A 2dp line aligned to the bottom start of the indicator area and shifted only sideways, so
    // its vertical place does not depend on the tab rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart, false)
            .offset { IntOffset(x.roundToPx(), 0) }
            .width(sizeWidth)
            .height(2.dp)
            .background(
                color = colorResource(id = R.color.white)
            )
    )

}
