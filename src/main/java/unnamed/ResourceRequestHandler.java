package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.FileNotFoundException;

public final class ResourceRequestHandler extends RequestHandler {
  private final Context context;

  public ResourceRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public final boolean canHandleRequest(Request request) {
    boolean canHandle;
    // A nonzero resource id is enough. Without one, only an android.resource URI qualifies.
    if(request.resourceId != 0) {
      canHandle = true;
    } else {
      canHandle = "android.resource".equals(request.uri.getScheme());
    }

    return canHandle;
  }

  @Override
  public final RequestHandler.Result load(Request request) throws FileNotFoundException {
    Resources resources = PicassoUtils.getResources(this.context, request);
    int resourceId = PicassoUtils.getResourceId(resources, request);
    BitmapFactory.Options options = b(request);
    // When a(options) holds, a first decode and a(targetWidth, targetHeight, ...) both act on the
    // same options object. The final decode then reads whatever they left in it.
    if(a(options)) {
      BitmapFactory.decodeResource(resources, resourceId, options);
      a(request.targetWidth, request.targetHeight, options, request);
    }

    Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId, options);
    // Resource loads are always reported as DISK.
    Picasso.LoadedFrom from = Picasso.LoadedFrom.DISK;
    return new RequestHandler.Result(bitmap, from);
  }
}
