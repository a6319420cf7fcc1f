#!/bin/sh
# Makes the stand-in's stream pieces with Debian's ffmpeg: for each rendition (video 320x180 and
# 160x90, audio in Spanish and English) one fragmented MP4 of one segment, split into its
# initialisation part (ftyp+moov) and its segment (moof+mdat). The backend repeats the segment for
# any length, rewriting its decode time (tfdt). Run from this folder.
set -e
frag="-movflags +frag_keyframe+empty_moov+default_base_moof -f mp4"
video() { # height width bitrate bar
  ffmpeg -y -hide_banner -loglevel error -f lavfi -i "color=c=0x20508f:s=$2x$1:r=10:d=2" \
    -vf "drawbox=x=0:y=0:w=iw*t/2:h=$4:color=white@0.8:t=fill" -c:v libx264 -profile:v baseline \
    -pix_fmt yuv420p -g 20 -keyint_min 20 -sc_threshold 0 -b:v $3 -video_track_timescale 1000 $frag v$1.tmp
}
audio() { # language frequency
  ffmpeg -y -hide_banner -loglevel error -f lavfi -i "sine=frequency=$2:sample_rate=16000:duration=2.048" \
    -c:a aac -b:a 16k -ac 1 $frag a_$1.tmp
}
video 180 320 40k 12
video 90 160 20k 6
audio es 440
audio en 660
for f in v180 v90 a_es a_en; do
  python3 - "$f" <<'PY'
import struct, sys
name = sys.argv[1]
data = open(name + ".tmp", "rb").read()
parts, off = {}, 0
while off < len(data):
    size, kind = struct.unpack(">I4s", data[off:off + 8])
    parts.setdefault("init" if kind in (b"ftyp", b"moov") else "seg" if kind in (b"moof", b"mdat") else "other", []).append(data[off:off + size])
    off += size
open(name + ".init.mp4", "wb").write(b"".join(parts["init"]))
open(name + ".seg.mp4", "wb").write(b"".join(parts["seg"]))
PY
  rm "$f.tmp"
done
