// Stand-in for Matisse's image loading engine type; the system picker shown by the stand-in draws its own thumbnails.
package com.zhihu.matisse.engine

interface ImageEngine
