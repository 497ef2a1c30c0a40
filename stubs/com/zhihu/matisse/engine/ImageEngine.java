// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): the thumbnail loader a pick is configured with;
// the system picker used here draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
