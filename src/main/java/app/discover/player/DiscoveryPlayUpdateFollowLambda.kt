/*
 * Invoking this object sends one follow update for a drama through the view model's share
 * repository, discarding the flow's values and logging any exception instead of passing it on.
 */
package app.discover.player

import com.melriza.mdl.model.PointBean
import com.melriza.mdl.ui.discover.DiscoveryPlayViewModel
import kotlinx.coroutines.flow.collectLatest
import app.session.AppLog2

class DiscoveryPlayUpdateFollowLambda(
    private val viewModel: DiscoveryPlayViewModel,
    private val action: String,
    private val dramaId: Long,
    private val dramaName: String,
    private val followStatus: Int
) {
  suspend operator fun invoke(){
      try {
          // The empty collector only drives the flow so the request runs.
          viewModel.shareRepository.followPoint(PointBean(pointType = action),dramaId, dramaName, followStatus).collectLatest {
          }
      }catch (e:Exception){
          AppLog2.e("DiscoveryPlayViewModel", "updateFollow error " + e.message)
      }

  }
}
