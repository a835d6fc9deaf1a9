package net.lucode.hackware.magicindicator.abs;

/**
 * Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware:MagicIndicator, not served):
 * a navigator that a MagicIndicator shows. The pager callbacks
 * reach the navigator through IndicatorPageListener, so it declares none.
 */
public interface IPagerNavigator {
}
