/*
 * Binds one PlaybackSpeed and a speed-selected callback into a no-argument function. Invoking it
 * passes that same fixed speed to the callback.
 */
package mozilla.components.feature.listentopage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mozilla.components.feature.listentopage.PlaybackSpeed;

public final class SpeedStateKt$$ExternalSyntheticLambda0 implements Function0 {
  public final PlayerExpandedKt$$ExternalSyntheticLambda1 onSpeedSelected;
  
  public final PlaybackSpeed speed;
  
  public SpeedStateKt$$ExternalSyntheticLambda0(PlayerExpandedKt$$ExternalSyntheticLambda1 onSpeedSelected, PlaybackSpeed speed) {
    this.onSpeedSelected = onSpeedSelected;
    this.speed = speed;
  }
  
  /**
   * Returns Unit.INSTANCE because Function0's invoke returns Object. Each call forwards the speed
   * captured at construction, so repeated calls deliver the same value.
   */
  public final Object invoke() {
    this.onSpeedSelected.invoke(this.speed);
    return Unit.INSTANCE;
  }
}
