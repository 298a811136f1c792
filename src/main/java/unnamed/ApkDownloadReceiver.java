/*
 * Installs an upgrade package when the system DownloadManager reports a finished download.
 * onReceive looks the download up by id, requires a successful status and an existing local file,
 * then filters by file name and by isSignedLikeThisApp before passing the file to
 * MainApplication.installPackage. The application reference supplies the download service, the
 * package manager and the install call.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.zj360.app.shop.MainApplication;

import java.io.File;
import java.util.Arrays;

public final class ApkDownloadReceiver extends BroadcastReceiver
{
  final MainApplication application;

  public ApkDownloadReceiver(MainApplication mainApplication)
  {
    this.application = mainApplication;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    {
      long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
      DownloadManager downloadManager = (DownloadManager)this.application.getSystemService(Context.DOWNLOAD_SERVICE);
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(new long[] { downloadId });
      Cursor cursor = downloadManager.query(query);
      // moveToFirst is false when no row matches the id, and any status other than
      // STATUS_SUCCESSFUL also stops here, so neither case installs anything.
      if ((cursor.moveToFirst()) && (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))))
      {
        Uri uri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
        File file = new File(uri.getPath());
        if (file.exists())
        {
          String fileName = file.getName();
          // only upgrade packages signed with this app's own certificate are installed
          if ((fileName.endsWith(".apk")) && (fileName.startsWith("zj360.shop.upgrade.")) && (isSignedLikeThisApp(file)))
            this.application.installPackage(file);
        }
      }
      // The cursor is closed on every path that returns normally, including when no row or an
      // unsuccessful status was found.
      cursor.close();
    }
  }

  /**
   * Compares the archive's signing certificates with those of the installed app. Arrays.equals
   * needs the same count in the same order, with each Signature equal. A missing archive, an
   * unparseable file, no signatures or any exception gives false.
   */
  private boolean isSignedLikeThisApp(File file)
  {
    try
    {
      PackageManager packageManager = this.application.getPackageManager();
      PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
      PackageInfo installedInfo = packageManager.getPackageInfo(this.application.getPackageName(), PackageManager.GET_SIGNATURES);
      if ((archiveInfo == null) || (archiveInfo.signatures == null) || (archiveInfo.signatures.length == 0) || (installedInfo.signatures == null))
        return false;
      return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
