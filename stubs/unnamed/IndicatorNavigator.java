package unnamed;

/**
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware:MagicIndicator, not served),
 * under the name its callers use: a navigator that a MagicIndicator shows. The pager callbacks
 * reach the navigator through IndicatorPageListener, so it declares none.
 */
public interface IndicatorNavigator {
}
