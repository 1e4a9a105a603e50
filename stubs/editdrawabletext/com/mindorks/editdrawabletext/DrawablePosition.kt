// Stand-in for the editdrawabletext library (the repo holds only its onDrawableClickListener): which
// compound drawable of an EditDrawableText was touched.
package com.mindorks.editdrawabletext

enum class DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }
