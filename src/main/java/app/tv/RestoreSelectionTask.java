/*
 * Reapplies the owner's saved selection to a grid: kind 0 uses the category grid and
 * currentCategoryIndex, and any other kind uses the channel grid and currentChannelIndex. Any
 * exception from setSelectedPosition is caught, so a failed restore leaves the grid as it was.
 */
package app.tv;

public final class RestoreSelectionTask implements Runnable {
    public final BaseLiveTvFragment owner;
    public final int kind;

    public RestoreSelectionTask(BaseLiveTvFragment owner,int kind){
        this.kind=kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0:
                try {
                    this.owner.categoryGrid.setSelectedPosition(this.owner.currentCategoryIndex);
                } catch (Exception e) {
                }

                return;
            default:
                try {
                    this.owner.channelGrid.setSelectedPosition(this.owner.currentChannelIndex);
                } catch (Exception e) {
                }
        }
    }
}
