/*
 * Stand-in for AppIntroPageTransformerType of AppIntro (not served here): how the slides move
 * while the pager scrolls. Parallax moves the title, image and description at their own speeds.
 */
package com.github.appintro

sealed class AppIntroPageTransformerType {
    class Parallax(
        val titleParallaxFactor: Double = 1.0,
        val imageParallaxFactor: Double = -1.0,
        val descriptionParallaxFactor: Double = 2.0
    ) : AppIntroPageTransformerType()
}
