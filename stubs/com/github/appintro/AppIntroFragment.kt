/*
 * Stand-in for AppIntroFragment of AppIntro (not served here): one slide, built in code, with a
 * title, an image and a description over the given background. The image is named as its caller
 * passes it: a drawable's name, or else an image file in the assets.
 */
package com.github.appintro

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)
        val background = args.getInt(ARG_BG_DRAWABLE)
        if (background != 0) layout.setBackgroundResource(background)

        val title = text(args.getCharSequence(ARG_TITLE), args.getInt(ARG_TITLE_COLOR), args.getInt(ARG_TITLE_TYPEFACE_RES), 24f)
        title.tag = TAG_TITLE
        layout.addView(title)

        val image = ImageView(context)
        image.tag = TAG_IMAGE
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        // The image arrives as a name in this stub, unlike AppIntro, whose newInstance takes a
        // drawable resource id: a name matching no drawable is opened from the assets, and
        // AssetManager.open throws if no such file exists.
        val name = args.getString(ARG_DRAWABLE)
        if (name != null) {
            val id = resources.getIdentifier(name, "drawable", context.packageName)
            if (id != 0) image.setImageResource(id)
            else image.setImageBitmap(context.assets.open(name).use { BitmapFactory.decodeStream(it) })
        }
        layout.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

        val description = text(args.getCharSequence(ARG_DESC), args.getInt(ARG_DESC_COLOR), args.getInt(ARG_DESC_TYPEFACE_RES), 16f)
        description.tag = TAG_DESCRIPTION
        layout.addView(description)
        return layout
    }

    private fun text(text: CharSequence?, @ColorInt color: Int, @FontRes font: Int, size: Float): TextView {
        val view = TextView(requireContext())
        view.text = text
        view.gravity = Gravity.CENTER
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        if (color != 0) view.setTextColor(color)
        if (font != 0) view.typeface = ResourcesCompat.getFont(requireContext(), font)
        return view
    }

    companion object {
        internal const val TAG_TITLE = "title"
        internal const val TAG_IMAGE = "image"
        internal const val TAG_DESCRIPTION = "description"
        private const val ARG_TITLE = "title"
        private const val ARG_DESC = "desc"
        private const val ARG_DRAWABLE = "drawable"
        private const val ARG_BG_DRAWABLE = "bg_drawable"
        private const val ARG_TITLE_COLOR = "title_color"
        private const val ARG_DESC_COLOR = "desc_color"
        private const val ARG_TITLE_TYPEFACE_RES = "title_typeface_res"
        private const val ARG_DESC_TYPEFACE_RES = "desc_typeface_res"

        @JvmStatic
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: String? = null,
            @ColorInt titleColor: Int = 0,
            @ColorInt descriptionColor: Int = 0,
            @FontRes titleTypefaceFontRes: Int = 0,
            @FontRes descriptionTypefaceFontRes: Int = 0,
            @DrawableRes backgroundDrawable: Int = 0
        ): AppIntroFragment {
            val args = Bundle()
            args.putCharSequence(ARG_TITLE, title)
            args.putCharSequence(ARG_DESC, description)
            args.putString(ARG_DRAWABLE, imageDrawable)
            args.putInt(ARG_TITLE_COLOR, titleColor)
            args.putInt(ARG_DESC_COLOR, descriptionColor)
            args.putInt(ARG_TITLE_TYPEFACE_RES, titleTypefaceFontRes)
            args.putInt(ARG_DESC_TYPEFACE_RES, descriptionTypefaceFontRes)
            args.putInt(ARG_BG_DRAWABLE, backgroundDrawable)
            return AppIntroFragment().apply { arguments = args }
        }
    }
}
