/*
 * Shows one guide as a swipeable slideshow. The guide comes in through navigation arguments and
 * gives one full-screen slide per image. Every slide shares the guide's title, white text, fixed
 * fonts and one background, and pages move with a parallax transition.
 */
package com.obtefen.fakechat.ui.help

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.navArgs
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.messager.fake.chat.free.R
import app.ui.help.FakeChatAppIntroArgs

class FakeChatAppIntroActivity : AppIntro() {
    private val args: FakeChatAppIntroArgs by navArgs()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // guideModel and its images must be non-null, or this throws; an empty image list gives no
        // slides. Slide i is numbered from one, so three images read Step 1, Step 2 and Step 3.
        for (i in args.guideModel!!.images!!.indices) {
            addSlide(AppIntroFragment.newInstance(
                    title = args.guideModel!!.title,
                    description = "Step ${i+1}",
                    imageDrawable = args.guideModel!!.images!!.get(i),
                    titleColor = ContextCompat.getColor(this, R.color.md_white_1000),
                    descriptionColor = ContextCompat.getColor(this, R.color.md_white_1000),
                    titleTypefaceFontRes = R.font.roboto_bold,
                    descriptionTypefaceFontRes = R.font.roboto_regular,
                    backgroundDrawable = R.drawable.back_slide))
        }
        setTransformer(AppIntroPageTransformerType.Parallax())
        
    }

    // Skip and Done leave the slideshow, back to the guide list.
    override fun onSkipPressed(currentFragment: Fragment?) {
        finish()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        finish()
    }
}
