// Stand-in for the HMS client's ConnectionResult (Huawei services can't be had here): connecting never fails here.
package com.huawei.hms.api;

public class ConnectionResult {
}
