/*
 * Empty subclass that keeps DjxConfigBase's behavior unchanged under this name.
 */
package com.jalbenor.mengguodj.utils;

import djx.DjxConfigBase;

public final class DjxSdkConfig extends DjxConfigBase {
}
