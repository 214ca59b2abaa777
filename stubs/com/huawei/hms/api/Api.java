// Stand-in for the HMS client's Api marker (Huawei services can't be had here).
package com.huawei.hms.api;

public class Api {
}
