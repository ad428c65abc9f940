/*
 * Sets the view model's quota dialog flag to true on each emission; nothing here resets it.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ShowQuotaDialogCollector(private val viewModel: ChatWallViewModel) : FlowCollector<Unit>
      {
  public override suspend fun emit(unit: Unit) {
    viewModel.showQuotaDialog.value = true
  }
}
