/*
 * Builds each pager page as a plain ImageView when it is requested and removes it when it is
 * destroyed. The page view also serves as the key object the pager tracks, so isViewFromObject
 * only needs to compare the two.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.dalvato.castto.tv.R

/**
 * The three intro pages, one picture each; the intro screen sets the text below the pager and
 * the dots itself.
 */
class IntroPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * The order here sets the page order, and getCount follows the array's length.
     */
    private val pictures = intArrayOf(R.drawable.ic_tv_connected, R.drawable.ic_phone_connected, R.drawable.ic_wifi_connected)

    override fun getCount(): Int = pictures.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = ImageView(context)
        page.scaleType = ImageView.ScaleType.FIT_CENTER
        page.setImageResource(pictures[position])
        // The pager expects instantiateItem to add the view to the container itself.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
