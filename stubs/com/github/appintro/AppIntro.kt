/*
 * Stand-in for AppIntro (not served here): a pager of the added slides with Skip, Next and (on the
 * last slide) Done, built in code. Skip and Done call onSkipPressed / onDonePressed, which do
 * nothing unless overridden, as in the library.
 */
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

abstract class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this)
        pager.id = View.generateViewId()
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = slides.size
            override fun createFragment(position: Int) = slides[position]
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = updateButtons()
        })
        skipButton = Button(this)
        skipButton.text = "Skip"
        skipButton.setOnClickListener { onSkipPressed(currentSlide()) }
        nextButton = Button(this)
        nextButton.setOnClickListener {
            if (isLastSlide()) onDonePressed(currentSlide()) else pager.currentItem = pager.currentItem + 1
        }
        // The bar holds only Skip and Next or Done; this stub shows no slide indicator, unlike
        // AppIntro, which shows dots by default.
        val bar = LinearLayout(this)
        bar.addView(skipButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(nextButton, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(bar)
        setContentView(root)
        updateButtons()
    }

    protected fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter!!.notifyItemInserted(slides.size - 1)
        updateButtons()
    }

    protected fun setTransformer(appIntroTransformer: AppIntroPageTransformerType) {
        when (appIntroTransformer) {
            is AppIntroPageTransformerType.Parallax -> pager.setPageTransformer { page, position ->
                if (position > -1 && position < 1) {
                    parallax(page, AppIntroFragment.TAG_TITLE, position, appIntroTransformer.titleParallaxFactor)
                    parallax(page, AppIntroFragment.TAG_IMAGE, position, appIntroTransformer.imageParallaxFactor)
                    parallax(page, AppIntroFragment.TAG_DESCRIPTION, position, appIntroTransformer.descriptionParallaxFactor)
                }
            }
        }
    }

    protected open fun onSkipPressed(currentFragment: Fragment?) {
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {
    }

    private fun parallax(page: View, tag: String, position: Float, factor: Double) {
        page.findViewWithTag<View>(tag)?.translationX = (-position * page.width / factor).toFloat()
    }

    private fun currentSlide(): Fragment? = slides.getOrNull(pager.currentItem)

    private fun isLastSlide() = pager.currentItem >= slides.size - 1

    private fun updateButtons() {
        nextButton.text = if (isLastSlide()) "Done" else "Next"
        skipButton.visibility = if (isLastSlide()) View.INVISIBLE else View.VISIBLE
    }
}
