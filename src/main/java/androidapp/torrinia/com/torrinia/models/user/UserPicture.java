/*
 * Loads a picture from a content Uri as a bitmap turned upright and scaled down by halving to fit
 * within 512 by 512. getBitmap first finds a file path and an orientation matrix, trying the media
 * store columns and then the EXIF tag at the Uri's path. It then reads the stored size without
 * decoding pixels, picks a power-of-two sample size, decodes the scaled image and applies the
 * matrix. These steps share state through the path, orientation and size fields, so they must run
 * in this order, and checked exceptions escape unchecked through SneakyThrows.
 */
package androidapp.torrinia.com.torrinia.models.user;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InvalidObjectException;

import lombok.SneakyThrows;

public class UserPicture {

	ContentResolver resolver;
	Uri uri;
	String path;
	Matrix orientation;
	int storedHeight;
	int storedWidth;
	/**
	 * Limits on the size after orientation; getBitmap keeps halving until both sides fit within
	 * them.
	 */
	static int MAX_HEIGHT = 512;
	static int MAX_WIDTH = 512;

	public UserPicture(Uri uri, ContentResolver resolver) {
		this.uri = uri;
		this.resolver = resolver;
	}

	private boolean getInformation() {
		if (getInformationFromMediaDatabase())
			return true;
		if (getInformationFromFileSystem())
			return true;
		return false;
	}

	private boolean getInformationFromMediaDatabase() {
		String[] projection = {
				MediaStore.Images.ImageColumns.DATA,
				MediaStore.Images.ImageColumns.ORIENTATION };
		Cursor query = resolver.query(uri, projection, null, null, null);
		if (query == null)
			return false;

		int dataIndex = query.getColumnIndex(projection[0]);
		int rotationIndex = query.getColumnIndex(projection[1]);
		// A cursor with no rows, or without either column, counts as a miss, so getInformation
		// falls back to the Uri's path.
		if (!query.moveToFirst() || dataIndex < 0 || rotationIndex < 0) {
			query.close();
			return false;
		}
		path = query.getString(dataIndex);
		int rotation = query.getInt(rotationIndex);
		orientation = new Matrix();
		// The orientation column holds degrees, which are used directly as the rotation.
		orientation.setRotate(rotation);
		query.close();
		return true;
	}

	@SneakyThrows
	private boolean getInformationFromFileSystem() {
		// A null path counts as a miss; any other path goes to ExifInterface as a file name, and
		// an error reading it escapes through SneakyThrows.
		path = uri.getPath();
		if (path == null)
			return false;

		ExifInterface exif = new ExifInterface(path);
		int status = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		orientation = new Matrix();
		// EXIF codes not listed here leave the matrix as identity. A 270-degree turn is written as
		// -90, and transpose and transverse rotate first and then mirror horizontally.
		switch (status) {
		case ExifInterface.ORIENTATION_NORMAL:
			break;
		case ExifInterface.ORIENTATION_ROTATE_90:
			orientation.setRotate(90);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			orientation.setRotate(180);
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			orientation.setRotate(-90);
			break;
		case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
			orientation.setScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			orientation.setScale(1, -1);
			break;
		case ExifInterface.ORIENTATION_TRANSPOSE:
			orientation.setRotate(90);
			orientation.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_TRANSVERSE:
			orientation.setRotate(-90);
			orientation.postScale(-1, 1);
			break;
		}
		return true;
	}

	@SneakyThrows
	private boolean getStoredDimensions() {
		InputStream inStream = resolver.openInputStream(uri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
		// allocates no pixels; data that can't be read as an image leaves them non-positive, so
		// this method returns false.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inStream, null, options);
		inStream.close();

		if (options.outHeight <= 0 || options.outWidth <= 0)
			return false;

		storedHeight = options.outHeight;
		storedWidth = options.outWidth;
		return true;
	}

	@SneakyThrows
	public Bitmap getBitmap() {

		if (!getInformation())
			throw new FileNotFoundException();

		if (!getStoredDimensions())
			throw new InvalidObjectException(null);

		// Mapping the stored rectangle through the matrix swaps width and height for quarter
		// turns, so a 4000x3000 image rotated 90 is checked as 3000x4000.
		RectF rect = new RectF(0, 0, storedWidth, storedHeight);
		orientation.mapRect(rect);

		int width = (int) rect.width();
		int height = (int) rect.height();
		// For 3000x4000 the loop goes to 1500x2000, then 750x1000, then 375x500, so sampleSize
		// ends at 8.
		int sampleSize = 1;
		// halve the size until it fits into MAX_WIDTH x MAX_HEIGHT
		while (width > MAX_WIDTH || height > MAX_HEIGHT) {
			width /= 2;
			height /= 2;
			sampleSize *= 2;
		}

		// Halving can drop a thin side to zero: 4000x1 becomes 2000x0, then 1000x0, then 500x0,
		// which throws here.
		if (width == 0 || height == 0)
			throw new InvalidObjectException(null);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		// A second stream is opened because the first was closed after the bounds pass, and
		// inSampleSize divides each side by the sample size during decoding.
		Bitmap bitmap = BitmapFactory.decodeStream(
				resolver.openInputStream(uri), null, options);
		if (!orientation.isIdentity()) {
			// outWidth and outHeight now hold the decoded, already sampled size, so the matrix is
			// applied to the whole bitmap, and the unrotated one is then recycled to free its
			// pixels.
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					options.outWidth, options.outHeight, orientation, false);
			bitmap.recycle();
			bitmap = newBitmap;
		}
		return bitmap;
	}
}
