// Stand-in for the AppsFlyer attribution SDK (not served by any registry here; its service cannot be had):
// the names of event values.
package com.appsflyer;

public interface AFInAppEventParameterName {
    String REGSITRATION_METHOD = "af_registration_method";
    String REVENUE = "af_revenue";
    String CURRENCY = "af_currency";
    String CONTENT_ID = "af_content_id";
    String CONTENT_TYPE = "af_content_type";
    String PRICE = "af_price";
    String QUANTITY = "af_quantity";
}
