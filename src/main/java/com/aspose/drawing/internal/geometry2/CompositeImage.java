package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.MultiPageImage;
import com.aspose.drawing.internal.plugin.RequestState;
import com.aspose.drawing.internal.tiff6.HandlerBinding;

import java.io.File;

/**
 * A multi-page image whose pages are other images: given ones, images opened from files, or the
 * pages a handler binding fills in. Each page gets this image as its container.
 */
public class CompositeImage extends MultiPageImage
{
	private Image3[] pages;
	private final boolean ownsPages;
	private final String[] sourcePaths;
	private final boolean deleteSourceFiles;

	/**
	 * Uses the given images as pages. They are disposed with this image only when disposePages is
	 * set; license, when not null, becomes this image's license.
	 */
	public CompositeImage(Image3[] images, boolean disposePages, RequestState license)
	{
		if (images == null)
		{
			throw new ArgumentNullException("images");
		}

		this.pages = images.clone();
		this.ownsPages = disposePages;
		this.sourcePaths = null;
		this.deleteSourceFiles = false;
		setLicense(license);
		adoptPages();
	}

	/**
	 * Opens one page per file. The pages belong to this image, and the files are deleted after
	 * disposal when deleteSourceFiles is set.
	 */
	public CompositeImage(String[] paths, boolean deleteSourceFiles)
	{
		if (paths == null)
		{
			throw new ArgumentNullException("paths");
		}

		Image3[] opened = new Image3[paths.length];
		try
		{
			for (int i = 0; i < paths.length; i++)
			{
				opened[i] = Image3.open(paths[i]);
			}
		}
		catch (RuntimeException ex)
		{
			// Pages opened before the failure are released; none of them is handed out.
			for (Image3 page : opened)
			{
				if (page != null)
				{
					page.dispose();
				}
			}
			throw ex;
		}

		this.pages = opened;
		this.ownsPages = true;
		this.sourcePaths = paths.clone();
		this.deleteSourceFiles = deleteSourceFiles;
		adoptPages();
	}

	/**
	 * Builds binding.getIndex() page slots, lets the array handler fill them, then passes each
	 * page to the item handler. Either handler may be missing. The pages belong to this image.
	 */
	public CompositeImage(HandlerBinding binding)
	{
		if (binding == null)
		{
			throw new ArgumentNullException("bindings");
		}

		Image3[] slots = new Image3[Math.max(0, binding.getIndex())];
		if (binding.getArrayHandler() != null)
		{
			binding.getArrayHandler().handle(slots.length, slots);
		}

		if (binding.getItemHandler() != null)
		{
			for (int i = 0; i < slots.length; i++)
			{
				binding.getItemHandler().handle(i, slots[i]);
			}
		}

		this.pages = slots;
		this.ownsPages = true;
		this.sourcePaths = null;
		this.deleteSourceFiles = false;
		adoptPages();
	}

	@Override
	public Image3[] getPages()
	{
		return pages;
	}

	@Override
	public int getPageCount()
	{
		return pages.length;
	}

	@Override
	public Image3 getFirstPage()
	{
		return pages.length > 0 ? pages[0] : null;
	}

	private void adoptPages()
	{
		for (Image3 page : pages)
		{
			if (page != null)
			{
				page.setContainer(this);
			}
		}
	}

	/**
	 * Pages that are not owned are left to their owner; owned ones go with the base disposal.
	 * Source files are deleted last, once no page holds them open.
	 */
	@Override
	protected void onDisposed()
	{
		if (!ownsPages)
		{
			pages = new Image3[0];
		}

		super.onDisposed();

		if (deleteSourceFiles && sourcePaths != null)
		{
			for (String path : sourcePaths)
			{
				File file = new File(path);
				if (file.isFile() && !file.delete())
				{
					file.deleteOnExit();
				}
			}
		}
	}
}
