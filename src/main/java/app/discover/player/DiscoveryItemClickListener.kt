/*
 * Forwards a click on a discovery list item to the adapter's item listener, passing the position
 * given at construction.
 */
package app.discover.player

import android.view.View
import com.melriza.mdl.ui.discover.DiscoveryAdapter

class DiscoveryItemClickListener(
    val adapter: DiscoveryAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.discoveryItemLister.onItemClick(position)
    }
}
