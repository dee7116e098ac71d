package org.anddev.andengine.opengl.texture.region;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.Texture;

/** Stand-in for AndEngine's TextureRegionFactory: reads the size of an image in assets; a missing one fails. */
public class TextureRegionFactory {
	/**
	 * The image is only measured and never copied into the texture as in AndEngine, and the path
	 * is taken as given, without AndEngine's asset base path.
	 */
	public static TextureRegion createFromAsset(Texture pTexture, Context pContext, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return new TextureRegion(pTexture, pX, pY, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(Texture pTexture, Context pContext, String pAssetPath, int pX, int pY, int pTileColumns, int pTileRows) {
		BitmapFactory.Options bounds = readBounds(pContext, pAssetPath);
		return new TiledTextureRegion(pTexture, pX, pY, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
	}

	private static BitmapFactory.Options readBounds(Context pContext, String pAssetPath) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + pAssetPath, e);
		}
		return bounds;
	}
}
