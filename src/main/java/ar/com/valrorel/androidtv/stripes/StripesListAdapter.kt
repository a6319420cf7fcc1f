/*
 * Builds the home screen's vertical list from paged StripeBulk items. The stripe's style type
 * picks one of three rows for each item: a rotating superhero slider, an advertisement banner or a
 * horizontal poster stripe. Binding runs in a coroutine on the supplied lifecycle owner after a
 * short delay, and each stripe row gets a nested StripeAdapter that uses one shared recycled view
 * pool. A single carousel Job starts when the superhero row attaches or the fragment resumes, and
 * stops on detach or pause. A view-model observer recolors row titles as poster focus moves
 * between rows.
 */
package ar.com.valrorel.androidtv.stripes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.view.BaseFragment
import ar.com.valrorel.androidtv.base.view.UIJobScheduler
import ar.com.valrorel.androidtv.core.extensions.getEsTitleOrDefault
import ar.com.valrorel.androidtv.core.extensions.setVisible
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Stripe
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.Style
import ar.com.valrorel.androidtv.databinding.ItemBannerBinding
import ar.com.valrorel.androidtv.databinding.StripeViewBinding
import ar.com.valrorel.androidtv.databinding.SuperHeroBinding
import ar.com.valrorel.androidtv.home.HomeFragment
import ar.com.valrorel.androidtv.home.HomeViewModel
import ar.com.valrorel.androidtv.home.OnBannerClickListener
import ar.com.valrorel.androidtv.superhero.SliderAdapter
import ar.com.valrorel.androidtv.superhero.getButtonType
import ar.com.valrorel.androidtv.superhero.setButtonInFocus

import com.bumptech.glide.Glide

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * menuFocus is forwarded to every nested StripeAdapter, isShLive is forwarded to SliderAdapter,
 * and focusOnLoad decides whether the superhero pager takes focus on its first bind.
 */
class StripesListAdapter(
    private val viewModel: HomeViewModel,
    internal val fragment: BaseFragment,
    private val onBannerClickListener: OnBannerClickListener,
    private val focusOnLoad: Boolean,
    private val isShLive: Boolean,
    private val menuFocus: () -> Unit
) :
    PagingDataAdapter<StripeBulk, RecyclerView.ViewHolder>(MyDiffCallback()) {

    /**
     * Becomes true once the superhero pager has taken its initial focus, so later binds and
     * lifecycle restarts leave focus alone.
     */
    internal var hasInitialSHFocus = false

    inner class StripesListViewHolder(
        val binding: StripeViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class SuperHeroViewHolder(
        val binding: SuperHeroBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class BannerViewHolder(
        val binding: ItemBannerBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * At most one carousel job is tracked; executesSlideAnimation cancels the old one before
     * storing a new one, and clearCoroutineJob cancels and nulls it.
     */
    private var jobCarrouselSH: Job? = null
    /**
     * Assigned in onAttachedToRecyclerView and used to look up row holders by adapter position in
     * the lifecycle and focus callbacks.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned by setLifeCycleOwner and read by every bind and carousel launch, so it must be set
     * before the first row binds; those coroutines end with this owner's lifecycleScope.
     */
    private lateinit var viewLifecycleOwner: LifecycleOwner


    /**
     * Does nothing when no carousel is running.
     */
    fun clearCoroutineJob() {
        jobCarrouselSH?.cancel()
        jobCarrouselSH = null
    }

    /**
     * Observes the fragment's own lifecycle, not the view owner's; each call adds another
     * observer.
     */
    private fun observeLifeCycleStates() {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // Cuando la actividad vuelve a estar activa, restaura la animación
                        // del SuperHero si es necesario
                        recyclerView.findViewHolderForAdapterPosition(0)?.let {
                            // Only restarts when the holder at position 0 is currently laid out
                            // and is a superhero holder; otherwise resume does nothing.
                            if (it is SuperHeroViewHolder)
                                executesSlideAnimation(it)
                        }
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Cuando la actividad entra en estado de pausa, detiene la animación
                        clearCoroutineJob()
                    }

                    else -> {
                        // Otros casos de ciclo de vida que no requieren ninguna acción
                    }
                }
            }
        })
    }

    /**
     * Besides storing the owner, this starts the title-focus observation, which reads recyclerView
     * when it fires.
     */
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        viewLifecycleOwner = lifecycleOwner
        stripeRowOnFocus()
    }

    // Resalta el título de la fila enfocada y devuelve el color gris a la fila anterior
    private fun stripeRowOnFocus() {
        // Both locals are captured by the observer lambda, so they keep their values between
        // emissions of this one observer.
        var lastRowFocused = -1
        var hasFocus = false
        // Trace: first emission for row 2 makes row 2 white and sets last to 2; another emission
        // for row 2 changes nothing; an emission for row 5 turns row 2 gray, then row 5 white, and
        // sets last to 5.
        viewModel.stripeOnPoster.observe(viewLifecycleOwner) { action ->
            if (lastRowFocused != -1 && lastRowFocused != action.rowPosition && hasFocus) {
                // Holders that are not laid out are skipped silently, but hasFocus and
                // lastRowFocused still advance.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(lastRowFocused)
                if (viewHolder is StripesListViewHolder) {
                    viewHolder.binding.stripeRecyclerView.recycledViewPool.clear()
                    viewHolder.binding.stripeTitle.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.binding.root.context, R.color.graySix
                        )
                    )
                }
                hasFocus = false
            }
            if (!hasFocus) {
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(action.rowPosition)
                if (viewHolder is StripesListViewHolder) {
                    viewHolder.binding.stripeRecyclerView.recycledViewPool.clear()
                    viewHolder.binding.stripeTitle.setTextColor(
                        ContextCompat.getColor(
                            viewHolder.binding.root.context, R.color.white
                        )
                    )
                }
                hasFocus = true
                lastRowFocused = action.rowPosition
            }
        }
    }

    /**
     * Besides returning the type, this caches the item's style and stripe in fields that
     * getLayoutParamsHeightContainer reads; a null style or stripe keeps the previous cached
     * value.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position)?.stripe?.style?.let { style = it }
        getItem(position)?.stripe?.let { itemStripe = it }
        scaleType = getItem(position)?.stripe?.style?.styleType

        // An unknown or null styleType falls back to a poster stripe.
        return when (getItem(position)?.stripe?.style?.styleType) {
            "advertisement" -> TYPE_BANNER
            "superhero" -> TYPE_SH
            else -> TYPE_STRIPE
        }
    }

    /**
     * One pool shared by the nested RecyclerViews of all stripe rows, so poster views can be
     * reused from row to row.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SH -> {
                val binding = SuperHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuperHeroViewHolder(binding)
            }

            TYPE_BANNER -> {
                val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }

            else -> {
                val binding =
                    StripeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                StripesListViewHolder(binding)
            }
        }
    }

    /**
     * Width matches the parent; height comes from StripeAdapter.posterHeightWithMargins using the
     * cached stripe's first configuration orientation and the cached scale percent, so it reflects
     * whichever position getItemViewType last ran for.
     */
    private fun getLayoutParamsHeightContainer(context: Context) = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, StripeAdapter.posterHeightWithMargins(
            itemStripe.style.configuration.first().orientation,
            style.posterScalePercent, context
        )
    )

    /**
     * Cache fields written by getItemViewType; the defaults apply until an item with a style is
     * seen.
     */
    private var scaleType: String? = "default"
    private var style: Style = Style()
    private var itemStripe: Stripe = Stripe()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The whole bind waits 300 ms in the owner's lifecycleScope, and the item is read by the
        // captured position only after the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(300L)
            val item = getItem(position)
            // When the first row is not a superhero, a HomeFragment host adjusts its list margins.
            if (position == 0 && item?.stripe?.style?.styleType != "superhero") {
                if (fragment is HomeFragment) fragment.changeRVMargins()
            }
            item?.let {
                if (holder is StripesListViewHolder) {
                    // A null title setting makes contentEquals return false, so the title is
                    // hidden; "On" in any letter case shows it.
                    when (item.stripe?.style?.configuration?.first()?.stripeTitle.contentEquals(
                        "On",
                        ignoreCase = true
                    )) {
                        true -> holder.binding.stripeTitle.visibility = View.VISIBLE
                        else -> holder.binding.stripeTitle.visibility = View.GONE
                    }
                    holder.binding.stripeTitle.text = item.stripe?.titles?.getEsTitleOrDefault("es")
                    holder.binding.stripeSuperTitle.setVisible(item.stripe.superTitle.isNotEmpty())
                    holder.binding.stripeSuperTitle.text = item.stripe.superTitle.getEsTitleOrDefault("es")
                }
                // Calling getItemViewType here also refreshes the cached style and stripe for this
                // position just before the stripe branch computes its height.
                when (getItemViewType(position)) {
                    TYPE_SH -> {
                        // A superhero item with no contents is left unbound, which also keeps the
                        // first() calls in setSuperHero on a non-empty list.
                        if (item.contents.isNotEmpty()) {
                            setSuperHero(item, holder)
                        }
                    }
                    TYPE_STRIPE -> {
                        if (holder is StripesListViewHolder) {
                            val context = holder.binding.stripeRecyclerView.context
                            holder.binding.stripeRecyclerView.layoutParams = getLayoutParamsHeightContainer(context)
                            holder.binding.stripeRecyclerView.setInitialPrefetchItemCount(8)

                            // The jobs are submitted in this order: title, then the pool swap,
                            // then the nested adapter.
                            UIJobScheduler.submitJob { holder.binding.stripeTitle.text = item.stripe?.titles?.getEsTitleOrDefault("es") }


                            UIJobScheduler.submitJob {
                                // The row's current pool is emptied before the shared viewPool
                                // replaces it.
                                holder.binding.stripeRecyclerView.recycledViewPool.clear()
                                holder.binding.stripeRecyclerView.setRecycledViewPool(viewPool)
                            }
                            UIJobScheduler.submitJob {
                                // The nested adapter gets a copy of the contents, this row's
                                // position and the whole bulk item; its callback forwards to
                                // menuFocus.
                                val adapter = StripeAdapter(
                                    item.contents.toMutableList(), position, item,
                                    viewModel, viewModel.parentalControlManager
                                ) { menuFocus.invoke() }
                                holder.binding.stripeRecyclerView.also {
                                    it.setHasFixedSize(true)
                                    it.adapter = adapter
                                }
                            }
                        }
                    }
                    TYPE_BANNER -> {
                        setBanner(holder, it)
                    }
                }
            }
        }
    }

    private fun setBanner(holder: RecyclerView.ViewHolder, stripe: StripeBulk) {
        // Holders of any other type are ignored.
        if (holder is BannerViewHolder){
            Glide.with(holder.binding.root.context).load(stripe.stripe.stripeUri)
                .into(holder.binding.imgBanner)

            holder.binding.root.setOnClickListener{
                // The click reports the bulk item's id converted to Int.
                onBannerClickListener.onItemClick(stripe.id.toInt())
            }
        }
    }

    private fun setSuperHero(item: StripeBulk?, holder: RecyclerView.ViewHolder) {
        if (holder is SuperHeroViewHolder) {
            val items = item?.contents
            val style = item?.stripe?.style
            val configuration = style?.configuration
            val vgViewpager = holder.binding.viewPager
            val tabLayout = holder.binding.tabLayout
            val playSh = holder.binding.playSh
            val descriptionTv = holder.binding.descriptionText

            items?.apply {
                // The last argument is false only when the first configuration's contentInfo is
                // exactly "All Off".
                vgViewpager.adapter =
                    SliderAdapter(items, descriptionTv, playSh, viewModel, isShLive,
                        configuration?.firstOrNull()?.contentInfo != "All Off")
                // Passing true as autoRefresh makes the tabs follow changes to the pager adapter.
                tabLayout.setupWithViewPager(vgViewpager, true)
            }

            // repeatOnLifecycle reruns the block every time the view reaches STARTED; the flag
            // check inside lets only the first run, after a 10 ms wait, clear the activity's focus
            // and move it to the pager.
            if (!hasInitialSHFocus && focusOnLoad) {
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        delay(10L)
                        if (hasInitialSHFocus) return@repeatOnLifecycle
                        fragment.requireActivity().currentFocus?.clearFocus()
                        vgViewpager.requestFocus()
                        hasInitialSHFocus = true
                    }
                }
            }

            configuration?.first()?.let { config ->
                val contentInfo = config.contentInfo
                // "All On" shows the description, "All Off" and "On Selected" hide it, and any
                // other value leaves it to the check further down.
                when (contentInfo) {
                    "All On" -> showDescription(descriptionTv)
                    "All Off" -> hideDescription(descriptionTv)
                    "On Selected" -> hideDescription(descriptionTv)
                }
            }

            // The play button is styled from the first slide, using the view model's live-TV flag.
            items?.first()?.let {
                setPlayButtonStyle(
                    it,
                    playSh,
                    viewModel.isShLiveTvEnabled()
                )
            }

            // getDescription prefers the reduced text and falls back to the full one.
            val description = items?.first()?.getDescription()
            descriptionTv.text = description
            // The description is shown unless contentInfo hid it above.
            if (configuration?.firstOrNull()?.contentInfo.let { it != "All Off" && it != "On Selected" }) {
                showDescription(descriptionTv)
            }
            playSh.setButtonInFocus()
        }
    }

    /**
     * Always reads item 0, so the carousel assumes the superhero row is the first row.
     */
    private fun executesSlideAnimation(holder: RecyclerView.ViewHolder) {
        if (holder is SuperHeroViewHolder) {
            val superHeroItem = getItem(0)
            val items = superHeroItem?.contents
            val configuration = superHeroItem?.stripe?.style?.configuration
            if (configuration?.isNotEmpty() == true) {
                val config = configuration.first()
                // Interval in seconds, 5 when unset. Example: 3 slides and frequency 4 give pages
                // 0, then 1, 2 and back to 0, one step every 4 s until the job is cancelled.
                val rotationFrequency = if (config.rotationFrequency != 0) config.rotationFrequency else 5
                val vgViewpager = holder.binding.viewPager
                // Any previous job is cancelled before the new one is started.
                jobCarrouselSH?.cancel()
                jobCarrouselSH = viewLifecycleOwner.lifecycleScope.launch {
                    delay(rotationFrequency * 1000L)
                    while (true ) {
                        // With null contents the upper bound is 0, so the pager is reset to page 0
                        // on every tick.
                        if (vgViewpager.currentItem < (items?.size?.minus(1) ?: 0)) {
                            vgViewpager.currentItem = vgViewpager.currentItem + 1
                        } else {
                            vgViewpager.currentItem = 0
                        }
                        delay(rotationFrequency * 1000L)
                    }
                }
            }
        }
    }

    /**
     * Text, left icon and icon padding all come from the button type that getButtonType picks for
     * this content and the live-TV flag; the focused look is reapplied afterwards.
     */
    private fun setPlayButtonStyle(
        selectedContent: ContentModel,
        playSh: TextView,
        isShLiveTvEnabled: Boolean
    ) {
        val buttonType = selectedContent.getButtonType(isShLiveTvEnabled)
        playSh.text = playSh.context.getString(buttonType.buttonText)
        playSh.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(playSh.context, buttonType.iconRes),
            null,
            null,
            null
        )
        playSh.compoundDrawablePadding =
            playSh.context.resources.getDimensionPixelSize(buttonType.iconPadding)
        playSh.setButtonInFocus()
    }

    private fun hideDescription(descriptionTv: TextView) {
        descriptionTv.isVisible = false
    }

    private fun showDescription(descriptionTv: TextView) {
        descriptionTv.isVisible = true
    }

    private fun ContentModel.getDescription(): CharSequence {
        var description = reducedDescription
        if (description.isEmpty()) {
            description = this.description
        }
        return description
    }

    /**
     * Every attach stores the list and registers one more fragment lifecycle observer.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        observeLifeCycleStates()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // 1 is the TYPE_SH value: the carousel stops when the superhero row leaves the window.
        if (holder.itemViewType == 1) {
            clearCoroutineJob()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attaching the superhero row starts a carousel, replacing any job already running.
        if (holder.itemViewType == 1) {
            executesSlideAnimation(holder)
        }
    }

    /**
     * Items count as the same when their ids match; contents are compared with equals on the whole
     * StripeBulk, so any difference that equals detects causes a rebind.
     */
    class MyDiffCallback : DiffUtil.ItemCallback<StripeBulk>() {
        override fun areItemsTheSame(firstItem: StripeBulk, secondItem: StripeBulk): Boolean {
            return firstItem.id == secondItem.id
        }

        override fun areContentsTheSame(firstItem: StripeBulk, secondItem: StripeBulk): Boolean {
            return firstItem == secondItem
        }
    }
}

/**
 * The attach and detach callbacks compare against the literal 1 rather than this constant, so
 * changing TYPE_SH means updating those checks too.
 */
private const val TYPE_SH = 1
private const val TYPE_STRIPE = 2
private const val TYPE_BANNER = 3
