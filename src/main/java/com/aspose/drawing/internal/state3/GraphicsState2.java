/*
 * Holds the mutable state used while a glyph is processed: unit axes, the coordinate strategies
 * that move outline points, counters, and the path pairs that drawing writes into. The constructor
 * and resetState set every axis to (1, 0) and scalar strategies with scale 1. resetPath swaps in a
 * sink's outline. copy builds a state with fresh path pairs, dash array and property table.
 */
package com.aspose.drawing.internal.state3;

import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.outlines.OutlinePath;
import com.aspose.drawing.internal.psstack.PsOperandStack;
import com.aspose.drawing.internal.strategies.CoordinateStrategy;
import com.aspose.drawing.internal.strategies.ScalarStrategy;

/**
 * State of the axes, coordinate strategies and paths used while processing a
 * glyph.
 */

public class GraphicsState2 {
	public int fillRule;
	public int clipDepth = 0;
	public int mode;
	public boolean hasClip = false;
	public double[] dashArray;
	public PsOperandStack transform = new PsOperandStack();
	public Hashtable2 properties = new Hashtable2();
	public Vector2 xAxis;
	public Vector2 yAxis;
	public CoordinateStrategy xStrategy;
	public CoordinateStrategy yStrategy;
	public Vector2 baseAxis;
	public CoordinateStrategy zStrategy;
	public double spacing;
	public double offsetX;
	public double offsetY;
	public boolean enabled;
	public double alpha;
	public int phase;
	public int cursor;
	public int index;
	public PathPair pathCopy;
	public PathPair path;
	public PathPair fillPath;
	public PathPair strokePath;
	public PathPair clipPath;
	public int widthIndex;
	public int heightIndex;
	public int depthIndex;
	public double shiftX;
	public double shiftY;
	public double shiftZ;
	public int sampleCount;
	public int sampleDepth;
	public int gridSize;
	// A scale factor.
	public double scale = 1.0;

	public GraphicsState2() {
		dashArray = new double[4];
		for (int i = 0; i < 4; ++i)
			dashArray[i] = 0.0;
		xAxis = new Vector2();
		xAxis.setNormalized(1.0, 0.0);
		yAxis = new Vector2();
		yAxis.setNormalized(1.0, 0.0);
		baseAxis = new Vector2();
		baseAxis.setNormalized(1.0, 0.0);
		// Field initializers run before the constructor body, so scale is already 1.0 here and
		// these strategies divide each delta by 1.
		xStrategy = new ScalarStrategy(scale);
		yStrategy = new ScalarStrategy(scale);
		offsetY = 0.0;
		offsetX = 0.0;
		enabled = true;
		alpha = 1.0;
		mode = 1;
		spacing = 1.0625;
		offsetX = 0.0;
		offsetY = 0.0;
		hasClip = false;
		sampleCount = 9;
		sampleDepth = 3;
		gridSize = 0;
		fillRule = 1;
		// fillPath, strokePath and clipPath all alias path, not pathCopy; pathCopy is a deep
		// duplicate, so edits through path never reach it.
		path = new PathPair(OutlinePath.create());
		pathCopy = (PathPair) path.duplicate();
		fillPath = path;
		strokePath = path;
		clipPath = path;
		widthIndex = 1;
		heightIndex = 1;
		depthIndex = 1;
	}

	/**
	 * Wraps the sink's shape builder, which must be an OutlinePath or the cast throws, and
	 * rebuilds the same aliasing as the constructor: all three working paths point at path.
	 */
	public final void resetPath(GlyphOutline sink) {
		path = new PathPair((OutlinePath) sink.getShapeBuilder());
		pathCopy = (PathPair) path.duplicate();
		fillPath = path;
		strokePath = path;
		clipPath = path;
		widthIndex = 1;
		heightIndex = 1;
		depthIndex = 1;
	}

	/**
	 * Resets axes, scale, all three strategies and the counters; fill rule, dash array, offsets
	 * and paths are left as they are.
	 */
	public final void resetState() {
		xAxis.setNormalized(1.0, 0.0);
		yAxis.setNormalized(1.0, 0.0);
		baseAxis.setNormalized(1.0, 0.0);
		scale = 1.0;
		xStrategy = new ScalarStrategy(scale);
		zStrategy = new ScalarStrategy(scale);
		yStrategy = new ScalarStrategy(scale);
		phase = 0;
		cursor = 0;
		index = 0;
		widthIndex = 1;
		heightIndex = 1;
		depthIndex = 1;
		sampleCount = 9;
		sampleDepth = 3;
	}

	/**
	 * The copy runs the full constructor first, then overwrites the fields carried over from this
	 * state.
	 */
	public final GraphicsState2 copy() {
		GraphicsState2 state = new GraphicsState2();
		state.fillRule = fillRule;
		state.clipDepth = clipDepth;
		state.mode = mode;
		state.hasClip = hasClip;
		state.dashArray = TypeHelper.copyArray(dashArray, double[].class);
		state.transform = new PsOperandStack(transform);
		state.properties = (Hashtable2) properties.deepClone();
		state.spacing = spacing;
		state.offsetX = offsetX;
		state.offsetY = offsetY;
		state.enabled = enabled;
		state.alpha = alpha;
		// Each PathPair copy deep-clones both of its outlines, so the two states share no outline.
		state.pathCopy = new PathPair(pathCopy);
		state.path = new PathPair(path);
		// Keeps the aliasing: a path that pointed at pathCopy now points at the new pathCopy, and
		// any other target maps to the new path.
		state.fillPath = fillPath == pathCopy ? state.pathCopy : state.path;
		state.strokePath = strokePath == pathCopy ? state.pathCopy : state.path;
		state.clipPath = clipPath == pathCopy ? state.pathCopy : state.path;
		state.shiftX = shiftX;
		state.shiftY = shiftY;
		state.shiftZ = shiftZ;
		state.gridSize = gridSize;
		// Runs last, so the copy always starts with default axes, scale 1 strategies, zero phase,
		// cursor and index, and nine samples at depth three, whatever this state held.
		state.resetState();
		return state;
	}
}
