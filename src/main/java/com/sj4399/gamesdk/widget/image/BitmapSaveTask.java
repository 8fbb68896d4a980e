/*
 * Writes one bitmap to a PNG file as a Runnable, so the caller can run it on any thread or
 * executor. The file is named cache.e(key) under the parent path cache.b, and nothing is written
 * unless cache.c is true.
 */
package com.sj4399.gamesdk.widget.image;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapSaveTask implements Runnable {

  private final String key;
  private final Bitmap bitmap;
  final e cache;

  BitmapSaveTask(e cache, String key, Bitmap bitmap) {
    this.cache = cache;
    this.key = key;
    this.bitmap = bitmap;
  }

  @Override public void run() {

    // When cache.c is false the task returns at once and touches no file.
    if (cache.c) {
      BufferedOutputStream bufferedOutputStream = null;
      try {
        // FileOutputStream opens without append, so an existing file of that name is overwritten;
        // the buffer is 2 * 1024 = 2048 bytes.
        bufferedOutputStream = new BufferedOutputStream(
            new FileOutputStream(new File(cache.b, cache.e(key))), 2 * 1024);
        // PNG is lossless, so compress ignores the quality value 100; its boolean result is not
        // checked.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
      } catch (FileNotFoundException e) {
        // Only a failure to open the file is caught here; a runtime exception from compress still
        // propagates after the finally block.
        e.printStackTrace();
      } finally {
        // Null here only when opening the file failed; otherwise the stream is closed even if
        // compress or flush throws.
        if (bufferedOutputStream != null) {
          try {
            try {
              bufferedOutputStream.flush();
            } finally {
              bufferedOutputStream.close();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
