# Levels 0 to 16 (data index, AbilitiesOfCharecterManagement.getLevel), master pixels, ground
# tops at y 600. rect SHAPE x y w h | line SHAPE x y x1 y1 x2 y2 | custom TYPE SHAPE x y,
# then id=N and data=TEXT if any. Shapes: 5 wall, 9 ground, 39 spawn, 35 exit, 22 death zone,
# 200 + type for a custom shape that needs no meaning of its own.
# a gap over a death zone, a swordsman, a chaku zombie, a red gem, a low ceiling
level 0
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 2000 200
rect 22 2000 750 300 60
rect 9 2300 600 2700 200
custom 11 211 1400 600
custom 61 261 2600 480
custom 42 83 3000 440
custom 32 232 3800 600
rect 24 4200 400 300 100
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# a hammer, a swinging blade, a magician
level 1
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 5000 200
custom 19 106 1500 200
custom 16 107 2300 240
custom 37 237 3200 600
custom 42 83 3600 440
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# a rope, a red swordsman, a gap with a moving platform, an alien
level 2
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 2600 200
rect 22 2600 750 300 60
rect 9 2900 600 2100 200
rect 15 1400 200 20 380
rect 3 1400 180 20 20
custom 12 212 2000 600
custom 18 19 2600 600
custom 38 238 3800 600
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# keys and the doors they open: plain, blue and red
level 3
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 5200 200
custom 52 252 1300 530
custom 51 20 2100 300
custom 54 254 2500 530
custom 53 20 3100 300
custom 56 256 3500 530
custom 55 20 4100 300
rect 35 4800 400 100 200
rect 5 5200 0 100 800
# boxes to push onto pressure tiles: one sinks the spikes, one holds a gate open; a tile that opens a gate for a while; a bull
level 4
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 5600 200
custom 44 108 900 480
custom 49 104 1300 580 data=77
rect 103 1425 400 20 200
custom 57 105 1800 540 id=77
custom 49 104 2600 580 data=78
custom 50 60 3000 300 id=78
custom 44 108 3400 480
custom 49 104 3800 580 data=79
rect 103 3925 400 20 200
custom 48 60 4300 300 id=79
custom 45 245 4700 600
rect 35 5200 400 100 200
rect 5 5600 0 100 800
# a box to push, a hulk, a cutter on a beam
level 5
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 5000 200
custom 44 108 1300 480
rect 103 2200 400 20 200
custom 46 246 3200 600
custom 20 109 3800 560
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# a rotating hurdle, a cutter on a platform, a platform rising out of a pit up to raised ground, a catapult
level 6
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 3300 400 700 400
rect 9 0 600 3000 200
rect 22 3000 750 300 60
rect 9 4000 600 1000 200
custom 17 110 1500 400 data=left
custom 47 111 2200 500
custom 30 16 3030 600
rect 5 3290 420 10 180
custom 58 258 4400 600
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# tutorial reminders over two raised blocks to climb down from and up onto, a magician, a chaku zombie
level 7
rect 5 -100 0 100 800
rect 39 640 400 10 10
rect 9 0 400 1300 400
rect 9 1700 400 300 400
rect 9 1300 600 400 200
rect 9 2000 600 3200 200
rect 51 1150 200 20 400
rect 6 1310 405 20 10 data=left
rect 11 1240 395 120 55 data=left
rect 50 1550 200 20 400 data=left
rect 5 1690 420 10 180
rect 6 1670 405 40 10 data=right
rect 11 1640 395 200 55 data=right
rect 50 1900 200 20 400 data=down
rect 6 2010 405 20 10 data=left
rect 11 1940 395 120 55 data=left
custom 37 237 2800 600
custom 32 232 3600 600
rect 35 4800 400 100 200
rect 5 5200 0 100 800
# a slide down from raised ground, an axe zombie, a broken tile over a gap, the queen
level 8
rect 5 -100 0 100 800
rect 39 640 400 10 10
rect 9 0 400 1400 400
rect 9 1400 600 1500 200
rect 22 2900 750 200 60
rect 9 3100 600 1900 200
line 53 1400 390 0 0 200 210
custom 14 214 2200 600
custom 15 9 2900 600
custom 39 239 3800 600
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# the last level: an alien, a magician, a gap and the queen
level 9
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 3300 200
rect 36 3300 750 200 60
rect 9 3500 600 2100 200
custom 38 238 1500 600
custom 37 237 2400 600
custom 42 83 3000 440
custom 39 239 4200 600
rect 35 5200 400 100 200
rect 5 5600 0 100 800
# a platform going up and down, an axe man, a swinging chain, a wolf archer
level 10
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 5000 200
custom 31 55 1400 450 data=down
custom 59 259 2200 600
custom 29 52 2900 100
custom 34 234 3800 600
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# a red swordsman, an axe zombie, a checkpoint, a gap, a wolf archer
level 11
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 3000 200
rect 22 3000 750 300 60
rect 9 3300 600 2100 200
custom 12 212 1500 600
custom 14 214 2300 600
custom 42 83 2700 440
custom 34 234 3900 600
rect 35 5000 400 100 200
rect 5 5400 0 100 800
# leftwards: a slide down from raised ground, a hulk, arrows, a bull, a gap
level 12
rect 5 -100 0 100 800
rect 39 4560 400 10 10
rect 9 4000 400 1200 400
rect 9 0 600 1200 200
rect 22 1200 750 300 60
rect 9 1500 600 2500 200
line 54 3800 390 200 0 0 210
custom 24 224 2500 450
custom 25 225 2200 450
custom 46 246 3200 600
custom 45 245 2000 600
rect 35 200 400 100 200
rect 5 5200 0 100 800
# arrows, a catapult, an axe man, a gap
level 13
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 3800 200
rect 23 3800 750 200 60
rect 9 4000 600 1200 200
custom 26 226 1200 450
custom 27 227 1300 450
custom 28 228 1400 450
custom 58 258 2200 600
custom 59 259 3200 600
rect 35 4800 400 100 200
rect 5 5200 0 100 800
# direction arrows, a swordsman, a gap, an archer
level 14
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 2400 200
rect 22 2400 750 300 60
rect 9 2700 600 2300 200
custom 22 222 1200 450
custom 23 223 1300 450 data=key
custom 11 211 1800 600
custom 10 210 3200 600
custom 42 83 3600 440
rect 35 4600 400 100 200
rect 5 5000 0 100 800
# first level: story and tutorial triggers, a block to climb by its ledge and climb zone, a swordsman, a checkpoint
level 15
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 1500 400 400 400
rect 9 0 600 1500 200
rect 9 1900 600 2500 200
rect 50 1200 400 20 200 data=up
rect 5 1490 420 10 180
rect 6 1470 405 40 10 id=28228 data=right
rect 11 1440 395 200 55 data=right
custom 11 211 2400 600
rect 49 2900 400 20 200 data=5
custom 42 83 3300 440 data=right
custom 41 241 3500 450
rect 35 4000 400 100 200
rect 5 4400 0 100 800
# second level (the crown screen comes first): archers, a torch, an arrow, a pink gem, a checkpoint
level 16
rect 5 -100 0 100 800
rect 39 640 600 10 10
rect 9 0 600 4600 200
custom 40 240 900 590
custom 10 210 1800 600
custom 21 221 2300 450
custom 60 260 2800 480
custom 42 83 3300 440 data=right
custom 10 210 3800 600 data=right
rect 35 4200 400 100 200
rect 5 4600 0 100 800
