package unnamed;

/**
 * Container for an MPEG audio frame header.
 * <p>
 * The MPEG audio header begins with an 11-bit sync word, then 2 bits of version,
 * 2 bits of layer, 1 bit of error protection, 4 bits of bitrate, 2 bits of
 * sample rate, 1 bit of padding, 1 private bit, 2 bits of channel
 * mode, 2 bits of mode extension, 1 bit of copyright, 1 bit of original
 * media, and 2 bits of emphasis. This class does not store the
 * error, extension, copyright, original, or emphasis bits.
 */
public final class FrameHeader {

    // MPEG version: 00 for MPEG-2.5 (unofficial extension);
    // 01 is reserved; 10 for MPEG-2; 11 for MPEG-1.
    public int version;

    // Entry of MpegTables.LAYER_TYPES for the layer of this frame
    public String layer;

    // bitrate taken from the bitrate tables
    public int bitrate;

    // sample rate, already divided for MPEG-2 and MPEG-2.5
    public int sampleRate;

    // number of channels
    public int channelCount;

    // total frame size in bytes, including header
    public int frameSize;

    // number of PCM samples in this frame
    public int samplesPerFrame;

    /**
     * Attempt to parse a frame header.
     *
     * @param  header    the header value
     * @return true      if a valid frame header was parsed
     */
    public final boolean parseHeader(int header) {

        // Find 11 bits of frame synch
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return false;
        }

        // MPEG version
        final int version = (header >>> 19) & 0x03;
        if (version == 0x01) {
            return false; // '01' is reserved
        }

        // MPEG layer
        final int layerIndex = (header >>> 17) & 0x03;
        if (layerIndex == 0x00) {
            return false; // '00' is reserved
        }

        // Bitrate
        final int bitRateIndex = (header >>> 12) & 0x0F;
        if (bitRateIndex == 0x00 ||
            bitRateIndex == 0x0F) {
            return false; // 0000, 1111 = forbidden for all versions and layers
        }

        // Sample rate
        final int sampleRateIndex = (header >>> 10) & 0x03;
        if (sampleRateIndex == 0x03) {
            return false; // '11' is reserved
        }

        this.version = version;

        // Layer bits count down (3 is layer 1, 1 is layer 3), so 3 - layerIndex turns them into an
        // ascending index.
        this.layer = MpegTables.LAYER_TYPES[3 - layerIndex];

        this.sampleRate = MpegTables.SAMPLE_RATES[sampleRateIndex];

        // Only the stored rate is divided; the table is shared by all versions. Index 0 gives
        // 44100, 22050 or 11025.
        switch (version) {
            case 0x02: // MPEG-2
                this.sampleRate /= 2;
                break;
            case 0x00: // MPEG-2.5
                this.sampleRate /= 4;
                break;
        }

        final int paddingIndex = (header >>> 9) & 0x01;

        // Layer 2 keeps 1152 for every version; only layer 3 drops to 576 outside MPEG-1.
        int samplesPerFrame = 1152;
        switch (layerIndex) {
            case 3: // layer 1
                samplesPerFrame = 384;
                break;
            case 2: // layer 2
                break;
            case 1: // layer 3
                if (version != 0x03) {
                    samplesPerFrame = 576;
                }
                break;
            default:
                // Unreachable because index 0 was rejected above; kept so the switch has a defined
                // exit.
                Assertions.fail();
                return false;
        }
        this.samplesPerFrame = samplesPerFrame;

        if (layerIndex == 3) { // layer 1
            if (version == 3) { // mpeg-1
                // Index 0 was rejected above, so the tables start at bitrate index 1 and hold 14
                // entries each.
                bitrate = MpegTables.BITRATES_V1_L1[bitRateIndex - 1];
            } else { // mpeg-2 & 2.5
                bitrate = MpegTables.BITRATES_V2_L1[bitRateIndex - 1];
            }
        } else {
            if (version == 3) { // mpeg-1
                if (layerIndex == 2) { // layer 2
                    bitrate = MpegTables.BITRATES_V1_L2[bitRateIndex - 1];
                } else { // layer 3
                    bitrate = MpegTables.BITRATES_V1_L3[bitRateIndex - 1];
                }
            } else { // mpeg-2 & 2.5, layer 2 & 3
                bitrate = MpegTables.BITRATES_V2_L2_L3[bitRateIndex - 1];
            }
        }

        // Assumes single channel (mono) if channel mode == 3, stereo otherwise
        final int channelModeIndex = (header >> 6) & 0x03;
        this.channelCount = (channelModeIndex == 3) ? 1 : 2;

        if (layerIndex == 3) { // layer 1
            // Layer 1 sizes count 4-byte slots, so padding adds 4 bytes. With 12 * bitrate / rate,
            // bitrate must already be in bits per second for this to come out in slots.
            final int temp1 = 12 * bitrate / this.sampleRate;
            frameSize = (temp1 + paddingIndex) * 4;

        } else { // layer 2 & 3
            int temp1 = 144;
            if (version != 3 && layerIndex == 1) { // layer 3 of mpeg-2 & 2.5
                temp1 = 72;
            }
            // Padding adds one byte for layers 2 and 3. MPEG-1 layer 3 at 128000 and 44100 gives
            // 144 * 128000 / 44100 = 417 bytes, 418 when padded.
            frameSize = (temp1 * bitrate / this.sampleRate) + paddingIndex;
        }

        return true;
    }
}
