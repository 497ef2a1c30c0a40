// Stand-in for Matisse (com.zhihu.matisse.engine.impl.GlideEngine): the Glide thumbnail loader.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
