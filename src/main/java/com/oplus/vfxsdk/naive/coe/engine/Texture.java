/*
 * Texture handle wrapper that adds a texture id and a type, defaulting to 0 and 3, with plain
 * getters and setters that do not check the values.
 */
package com.oplus.vfxsdk.naive.coe.engine;

import androidx.annotation.Keep;

@Keep
public class Texture extends NativeObject {
    protected int texId = 0;      // 纹理ID
    protected int texType = 3;    // 纹理类型

    public Texture(long nativeHandle) {
        super(nativeHandle);
    }

    public int getTexId() {
        return this.texId;
    }

    public int getTexType() {
        return this.texType;
    }

    public void setTexId(int texId) {
        this.texId = texId;
    }

    public void setTexType(int texType) {
        this.texType = texType;
    }
}
