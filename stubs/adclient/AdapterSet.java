// Stand-in for the Mobile Ads adapter set handed to the setting manager.
package adclient;

public final class AdapterSet {
}
