// The host's stand-in for AndroidCharacter's native mirror, which Robolectric leaves at 0
package com.velvetec.host;

import android.text.AndroidCharacter;

import com.ibm.icu.lang.UCharacter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidCharacter.class)
public class ShadowDeviceCharacter {
    @Implementation
    protected static char getMirror(char ch) {
        // ICU returns the mirrored code point, so '(' gives ')', and a char with no mirror comes
        // back unchanged.
        return (char) UCharacter.getMirror(ch);
    }
}
