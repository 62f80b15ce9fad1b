// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core), which no registry here serves: the options XPopup.Builder sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
}
