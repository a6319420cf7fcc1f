/*
 * Shows a paged dialog for a TV screen. CommunicationToolDialog creates a pager state sized to the
 * view's page list and hands it to ScrollablePages, which draws one fixed-width Page per entry.
 * ScrollablePages moves between pages on D-pad left or right key releases and on next clicks. A
 * page indicator appears below only when there are two or more pages. Each Page lays out the
 * shared title, an image loaded asynchronously, a description and a row of buttons. Action clicks
 * go back to the caller's onActionClick together with that page's notShowAgain flag.
 */
package ar.com.valrorel.androidtv.communicationTool

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ar.com.valrorel.androidtv.R
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * Used for the pager width, its fixed page size and the image width, so one page exactly fills the
 * visible pager.
 */
private val dialogWidth = 325.dp

@Composable
@Preview(showBackground = true)
fun CommunicationToolDialogPreview() {
    // The two sample pages differ in description and hasNextAction, and having two pages makes the
    // preview draw the page indicator.
    val communicationToolView = CommunicationToolView(
        id = "1",
        title = "LOREM IPSUM",
        pages = listOf(
            CommunicationToolPageView(
                id = "page1",
                image = "adversarium",
                description = "Lorem ipsum dolor sit amet, elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque",
                hasAction = true,
                buttonAction = "Omitir",
                hasNextAction = true,
                buttonNext = "Siguiente",
                hasBackAction = false,
                buttonBack = "",
                notShowAgain = false,
            ),
            CommunicationToolPageView(
                id = "page2",
                image = "adversarium",
                description = "Lorem ipsum dolor sit amet, elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque 2",
                hasAction = true,
                buttonAction = "Omitir",
                hasNextAction = false,
                buttonNext = "Siguiente",
                hasBackAction = false,
                buttonBack = "",
                notShowAgain = false,
            ),
        ),
    )
    CommunicationToolDialog(communicationToolView = communicationToolView, onActionClick = {})
}

@Composable
fun CommunicationToolDialog(
    modifier: Modifier = Modifier,
    communicationToolView: CommunicationToolView,
    onActionClick: (Boolean) -> Unit,
) {
    // The page count is a lambda that reads the list size, and an empty list gives a pager with
    // zero pages.
    val pagerState = rememberPagerState(pageCount = { communicationToolView.pages.size })

    Column(
        modifier = modifier.wrapContentSize(),
    ) {
        ScrollablePages(
            communicationToolView = communicationToolView,
            pagerState = pagerState,
            onActionClick = onActionClick,
        )
        // With a single page there is nothing to step between, so both the gap and the indicator
        // are skipped.
        if (communicationToolView.pages.size > 1) {
            Spacer(Modifier.height(10.dp))
            PageIndicator(
                state = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}

@Composable
fun ScrollablePages(
    modifier: Modifier = Modifier,
    communicationToolView: CommunicationToolView,
    pagerState: PagerState,
    onActionClick: (Boolean) -> Unit,
) {
    // Launched scrolls belong to this composable's scope and are cancelled when it leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Starts at 0, the pager's default first page. It changes only through navigateToPage, not
    // when the pager moves by other means.
    var selectedIndex by remember {
        mutableStateOf(0)
    }

    // Scrolls to the given page only if it exists
    fun navigateToPage(element: Int) {
        // Out-of-range targets are ignored. With two pages the indices are 0..1, so pressing right
        // on page 1 asks for 2 and nothing happens, and pressing left on page 0 asks for -1, which
        // is also ignored.
        val selectable = communicationToolView.pages.indices
        if (element in selectable) {
            selectedIndex = element
            // scrollToPage is a suspend function, so it runs in a coroutine and jumps to the page
            // without animating.
            scope.launch {
                pagerState.scrollToPage(selectedIndex)
            }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.width(dialogWidth),
        pageSize = PageSize.Fixed(dialogWidth),
        pageContent = { page ->
            if (page < communicationToolView.pages.size) {
                // The size check above keeps this index inside the list.
                val pageView = communicationToolView.pages[page]
                Page(
                    view = pageView,
                    onKeyEvent = {
                        when {
                            // Only the key release is acted on, so one press moves one page.
                            // Key-downs and other keys go to the else branch and return false,
                            // which reports them as not consumed.
                            it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT &&
                                it.nativeKeyEvent.action == android.view.KeyEvent.ACTION_UP -> {
                                navigateToPage(selectedIndex + 1)
                                // Returning true reports the release as consumed.
                                return@Page true
                            }

                            it.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT &&
                                it.nativeKeyEvent.action == android.view.KeyEvent.ACTION_UP -> {
                                navigateToPage(selectedIndex - 1)
                                return@Page true
                            }

                            else -> return@Page false
                        }
                    },
                    title = communicationToolView.title,
                    onNextClick = {
                        navigateToPage(selectedIndex + 1)
                    },
                    onActionClick = onActionClick,
                )
            }
        },
    )
}

@Composable
fun Page(
    modifier: Modifier = Modifier,
    view: CommunicationToolPageView,
    onKeyEvent: (KeyEvent) -> Boolean,
    title: String,
    onNextClick: () -> Unit,
    onActionClick: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Every page repeats the dialog title, cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.height(36.dp))
        // Coil loads view.image as the model and shows the placeholder drawable until the load
        // finishes. The image is drawn in a box dialogWidth wide and 176dp high.
        AsyncImage(
            model = view.image,
            contentDescription = "",
            modifier = Modifier
                .size(dialogWidth, 176.dp),
            placeholder = painterResource(id = R.drawable.comm_tool_placeholder),
        )
        Spacer(Modifier.height(18.dp))
        // Long descriptions are cut to three lines with an ellipsis.
        Text(
            text = view.description,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The gap is added only when hasNextAction or hasAction is set.
        if (view.hasNextAction || view.hasAction) {
            Spacer(Modifier.height(12.dp))
        }
        // The action click is wrapped so that the caller receives this page's notShowAgain value.
        // In the preview both pages pass false.
        CommToolsButtons(
            modifier = Modifier.fillMaxWidth(),
            commToolPage = view,
            onKeyEvent = onKeyEvent,
            onNextClick = onNextClick,
            onActionClick = { onActionClick(view.notShowAgain) },
        )
    }
}
