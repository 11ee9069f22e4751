package unnamed;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/**
 * Content interface that can modify a list of contents.
 */
interface ContentModifier {
  /**
   * Takes a ListIterator so implementations can remove or replace earlier contents in place.
   */
  void modifyContents(ListIterator<Content> previousContents);
}
