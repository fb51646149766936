/*
 * Decodes a binary container of mesh chunks into a list of ProjectionMesh objects, each built from
 * MeshParts holding expanded positions and texture coordinates. After a header check the payload
 * is either read in place or first inflated into a new ParsableBytes, and is then walked chunk by
 * chunk. Chunks whose type matches are decoded with a BitReader over the same bytes. Any malformed
 * length, count or index makes the whole call return null rather than a partial list, and input
 * with no matching chunks gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public abstract class ProjectionDecoder {
    public static final int ZERO = 0;
    /**
     * Natural log of 2, used to turn Math.log into a base-2 logarithm for bit widths.
     */
    public static final double LN2 = Math.log(2.0d);

    public static ArrayList parseMshp(ParsableBytes input) {
        ParsableBytes source = input;
        // Returns null when the first byte is not zero.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int type = input.readInt();
        if (type == 1684433976) {
            // Deflate-compressed payload.
            source = new ParsableBytes();
            // true selects raw deflate data without a zlib header; end() runs on success, failure
            // and exception alike to free the native inflater.
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = InflateUtil.inflate(input, source, inflater);
            } catch (Throwable th) {
                inflater.end();
                throw th;
            }
            if (!inflated) {
                inflater.end();
                return null;
            }
            inflater.end();
        } else if (type != 1918990112) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        int position = source.position;
        int limit = source.limit;
        while (position < limit) {
            // Each chunk starts with its total length counted from the chunk start, so next is
            // where the following chunk begins; a non-positive length would never advance, and an
            // overlong one would read past limit.
            int next = source.readInt() + position;
            if (next <= position || next > limit) {
                return null;
            }
            // Chunks with other type values are skipped by the setPosition at the end of the loop.
            if (source.readInt() == 1835365224) {
                ProjectionMesh mesh = null;
                parse: {
                    int coordinateCount = source.readInt();
                    if (coordinateCount <= 0 || coordinateCount > 10000) {
                        break parse;
                    }
                    float[] coordinates = new float[coordinateCount];
                    for (int i = 0; i < coordinateCount; i++) {
                        coordinates[i] = Float.intBitsToFloat(source.readInt());
                    }
                    int vertexCount = source.readInt();
                    if (vertexCount <= 0 || vertexCount > 32000) {
                        break parse;
                    }
                    // Bits per coordinate index are ceil(log2(2 * count)), leaving room for the
                    // zig-zag sign; 100 coordinates give ceil(log2 200) = 8 bits.
                    int coordinateBits = (int) Math.ceil(Math.log(coordinateCount * 2.0d) / LN2);
                    byte[] data = source.data;
                    // The BitReader reads the same byte array without moving source, which is why
                    // the loop later jumps to next explicitly.
                    BitReader bits = new BitReader(data.length, data);
                    bits.setPosition(source.position * 8);
                    // Each vertex stores five floats: three position values then two texture
                    // coordinates, as the copies into positions and texCoords below show.
                    float[] vertices = new float[vertexCount * 5];
                    // Each of the five components keeps its own previous index, so deltas run per
                    // component across vertices.
                    int[] previous = new int[5];
                    int vertexIndex = 0;
                    for (int vertex = 0; vertex < vertexCount; vertex++) {
                        for (int component = 0; component < 5; component++) {
                            int last = previous[component];
                            // Deltas 0, 1, 2, 3 and 4 decode to 0, -1, 1, -2 and 2 before being
                            // added to the last index.
                            int delta = bits.readBits(coordinateBits);
                            // Zig-zag encoded delta to the previous index.
                            int index = (delta >> 1 ^ -(delta & 1)) + last;
                            if (index >= coordinateCount || index < 0) {
                                break parse;
                            }
                            vertices[vertexIndex] = coordinates[index];
                            previous[component] = index;
                            vertexIndex++;
                        }
                    }
                    // Align to the next byte boundary.
                    bits.setPosition(bits.getPosition() + 7 & ~7);
                    // Part count and part fields are read from the bit stream after the byte
                    // alignment.
                    int partCount = bits.readBits(32);
                    if (partCount <= 0) {
                        break parse;
                    }
                    MeshPart[] parts = new MeshPart[partCount];
                    for (int part = 0; part < partCount; part++) {
                        int textureId = bits.readBits(8);
                        int drawMode = bits.readBits(8);
                        int indexCount = bits.readBits(32);
                        if (indexCount <= 0 || indexCount > 128000) {
                            break parse;
                        }
                        // Vertex indices use the same width rule over vertexCount, and their
                        // running index restarts at zero for each part.
                        int vertexBits = (int) Math.ceil(Math.log(vertexCount * 2.0d) / LN2);
                        // Indices are expanded rather than kept: each index copies its vertex into
                        // positions as three floats and into texCoords as two.
                        float[] positions = new float[indexCount * 3];
                        float[] texCoords = new float[indexCount * 2];
                        int index = 0;
                        for (int j = 0; j < indexCount; j++) {
                            int delta = bits.readBits(vertexBits);
                            index = (delta >> 1 ^ -(delta & 1)) + index;
                            if (index < 0 || index >= vertexCount) {
                                break parse;
                            }
                            int positionOffset = j * 3;
                            int vertexOffset = index * 5;
                            positions[positionOffset] = vertices[vertexOffset];
                            positions[positionOffset + 1] = vertices[vertexOffset + 1];
                            positions[positionOffset + 2] = vertices[vertexOffset + 2];
                            int texOffset = j * 2;
                            texCoords[texOffset] = vertices[vertexOffset + 3];
                            texCoords[texOffset + 1] = vertices[vertexOffset + 4];
                        }
                        parts[part] = new MeshPart(textureId, drawMode, positions, texCoords);
                    }
                    mesh = new ProjectionMesh(parts);
                }
                // mesh stays null when any break parse fired, so one bad chunk discards the whole
                // result.
                if (mesh == null) {
                    return null;
                }
                arrayList.add(mesh);
            }
            // Moves source to the next chunk boundary whether or not this chunk was decoded.
            source.setPosition(next);
            position = next;
        }
        return arrayList;
    }
}
