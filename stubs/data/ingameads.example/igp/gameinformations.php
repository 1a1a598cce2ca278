<!-- Stand-in for a game's information page on the promotions site
     (IGPFreemiumActivity.K_GAMEINFORMATIONS_PAGE); Back returns from it to the list. -->
<html>
<head><title>Sample Game</title></head>
<body>
<p>Sample Game: a sample game.</p>
<p><a href="http://ingameads.example/igp/getit.php?game=SAMPLE">Get it</a></p>
<p><a href="vnd.youtube:SAMPLEVIDEO">Trailer</a></p>
</body>
</html>
