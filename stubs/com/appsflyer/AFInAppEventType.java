// Stand-in for the AppsFlyer attribution SDK (not served by any registry here; its service cannot be had):
// the names of events.
package com.appsflyer;

public interface AFInAppEventType {
    String INITIATED_CHECKOUT = "af_initiated_checkout";
    String PURCHASE = "af_purchase";
}
