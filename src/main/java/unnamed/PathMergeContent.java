/*
 * Combines the paths of the shapes before it in a Lottie content list into one Path, using the
 * mode from MergePaths. modifyContents runs first and moves those earlier PathContent entries into
 * contents. getPath then rebuilds resultPath on every call, either by appending the paths or by a
 * Path.op between the nearest shape and all the others.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMergeContent implements PathContent, ContentModifier {

    /**
     * Reused buffers: scratchPath is the first operand and otherPath the second. resultPath is
     * handed to callers and is overwritten on each getPath call.
     */
    private final Path scratchPath = new Path();
    private final Path otherPath = new Path();
    private final Path resultPath = new Path();
    private final List<PathContent> contents = new ArrayList<>();
    private final MergePaths mergePaths;

    public PathMergeContent(MergePaths mergePaths) {
        // Path.op exists only from KitKat on, so construction fails on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
        }
        mergePaths.Ὣ();
        this.mergePaths = mergePaths;
    }

    private void mergeAll() {
        for (int i = 0; i < contents.size(); i++) {
            resultPath.addPath(contents.get(i).getPath());
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyOp(Path.Op op) {
        otherPath.reset();
        scratchPath.reset();

        for (int i = contents.size() - 1; i >= 1; i--) {
            PathContent content = contents.get(i);
            if (content instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) content;
                List<PathContent> pathList = contentGroup.getContents();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    path.transform(contentGroup.getTransformationMatrix());
                    otherPath.addPath(path);
                }
            } else {
                otherPath.addPath(content.getPath());
            }
        }
        PathContent content = contents.get(0);
        if (content instanceof ContentGroup) {
            ContentGroup contentGroup = (ContentGroup) content;
            List<PathContent> pathList = contentGroup.getContents();
            for (int j = 0; j < pathList.size(); j++) {
                Path path = pathList.get(j).getPath();
                path.transform(contentGroup.getTransformationMatrix());
                scratchPath.addPath(path);
            }
        } else {
            scratchPath.set(content.getPath());
        }
        resultPath.op(scratchPath, otherPath, op);
    }

    @Override
    public Path getPath() {
        resultPath.reset();
        // A hidden merge returns the path just reset, which is empty.
        if (mergePaths.isHidden()) {
            return resultPath;
        }

        switch (mergePaths.getMode()) {
            case MERGE:
                mergeAll();
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // REVERSE_DIFFERENCE removes the first operand from the second, so the result is
                // the earlier shapes minus the nearest one.
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
        }

        return resultPath;
    }

    @Override
    public void modifyContents(ListIterator<ContentModel> iterator) {
        while (iterator.hasPrevious() && iterator.previous() != this) {
        }

        while (iterator.hasPrevious()) {
            ContentModel contentModel = iterator.previous();
            if (contentModel instanceof PathContent) {
                contents.add((PathContent) contentModel);
                iterator.remove();
            }
        }
    }


    @Override
    public void resolve(List<ContentModel> precomps, List<ContentModel> externalContentModels) {
        for (int i = 0; i < contents.size(); i++) {
            contents.get(i).resolve(precomps, externalContentModels);
        }
    }
}
